/*
 * Holds one Apollo CustomScalarType, created once during static initialization from two
 * StringDecoder.decode results, and exposes it as type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolderE2 {
    public static final CustomScalarTypeAccessor1 Companion = new CustomScalarTypeAccessor1();
    public static final CustomScalarType type;

    static {
        type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}

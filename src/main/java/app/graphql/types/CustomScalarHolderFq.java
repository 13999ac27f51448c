/*
 * Holds one Apollo CustomScalarType, created once during static initialization from two
 * StringDecoder.decode results, and exposes it as type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolderFq {
    public static final CustomScalarTypeAccessor2 Companion = new CustomScalarTypeAccessor2();
    public static final CustomScalarType type;

    static {
        type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}

/*
 * Holds an Apollo CustomScalarType in customScalarType and a CustomScalarAccessor1 in Companion,
 * both set at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolderA {
    public static final CustomScalarAccessor1 Companion = new CustomScalarAccessor1();

    public static final CustomScalarType customScalarType = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

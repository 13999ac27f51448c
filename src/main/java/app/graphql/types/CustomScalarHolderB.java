/*
 * Holds an Apollo CustomScalarType in customScalarType and a CustomScalarAccessor2 instance in
 * Companion, both initialised at class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolderB {
    public static final CustomScalarAccessor2 Companion = new CustomScalarAccessor2();

    public static final CustomScalarType customScalarType = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

/*
 * Holds an Apollo CustomScalarType built at class load and an ExtraScalarRef that reads it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ExtraScalar {
    public static final ExtraScalarRef instance = new ExtraScalarRef();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

/*
 * Builds one custom scalar schema type from two decoded strings at class load, and the
 * RequiredScalarRef instance reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class RequiredScalar {
    public static final RequiredScalarRef instance = new RequiredScalarRef();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

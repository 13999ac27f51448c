/*
 * Builds one custom scalar schema type from two decoded strings at class load, and the
 * SecondaryScalarRef instance reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class SecondaryScalar {
    public static final SecondaryScalarRef instance = new SecondaryScalarRef();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

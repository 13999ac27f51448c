/*
 * Holds a shared custom scalar definition, built once at class load from two decoded strings,
 * beside a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarType01 {
    public static final CustomScalarTypeRef companion = new CustomScalarTypeRef();
    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

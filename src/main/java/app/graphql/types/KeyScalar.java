/*
 * Builds one custom scalar type from two decoded strings, its schema name and mapped class name,
 * when the class initializes, with a companion accessor.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class KeyScalar {
    public static final KeyScalarCompanion Companion = new KeyScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

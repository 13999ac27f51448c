/*
 * Builds one custom scalar schema type from two decoded strings at class load, and the companion
 * instance's getter returns that same object.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ValueScalar {
    public static final ValueScalarCompanion Companion = new ValueScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

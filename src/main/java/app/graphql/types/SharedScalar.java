/*
 * Builds one custom scalar schema type from two decoded strings at class load, and the companion's
 * method returns that same object.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class SharedScalar {
    public static final SharedScalarCompanion Companion = new SharedScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

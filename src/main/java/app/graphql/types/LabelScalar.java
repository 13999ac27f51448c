/*
 * Builds one custom scalar type from a decoded schema name and class name when the class
 * initializes, with a companion accessor.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class LabelScalar {
    public static final LabelScalarCompanion Companion = new LabelScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

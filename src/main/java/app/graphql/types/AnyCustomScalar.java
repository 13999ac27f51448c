/*
 * Defines an Apollo CustomScalarType from a decoded schema name and a decoded class name, built
 * once.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class AnyCustomScalar {
    public static final AnyCustomScalarCompanion Companion = new AnyCustomScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

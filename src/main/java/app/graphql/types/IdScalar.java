/*
 * Declares an Apollo CustomScalarType from a decoded type name and a decoded class name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IdScalar {
    public static final IdScalarCompanion Companion = new IdScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

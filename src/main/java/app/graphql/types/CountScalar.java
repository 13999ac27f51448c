/*
 * Declares one Apollo CustomScalarType, taking a decoded type name and a decoded class name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CountScalar {
    public static final CountScalarCompanion Companion = new CountScalarCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

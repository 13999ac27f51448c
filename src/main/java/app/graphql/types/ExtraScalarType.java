/*
 * Declares an Apollo CustomScalarType from two decoded strings, with a companion returning it from
 * type().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ExtraScalarType {
    public static final ExtraScalarTypeCompanion companion = new ExtraScalarTypeCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

/*
 * Declares an Apollo CustomScalarType from two decoded strings and a companion whose
 * customScalarType() returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CommonScalarType {
    public static final CommonScalarTypeCompanion companion = new CommonScalarTypeCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

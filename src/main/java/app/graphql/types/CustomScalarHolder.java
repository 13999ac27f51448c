/*
 * Declares an Apollo CustomScalarType from two decoded strings; the companion's schemaType getter
 * returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class CustomScalarHolder {
    public static final CustomScalarHolderCompanion companion = new CustomScalarHolderCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

/*
 * Builds one custom scalar schema type from two decoded strings at class load, and the companion's
 * schemaType getter returns that same object.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class SecondaryScalarType {
    public static final SecondaryScalarTypeCompanion companion = new SecondaryScalarTypeCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

/*
 * Holds one custom scalar type built from a decoded schema name and class name when the class
 * initializes, and offers it through a companion function.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class ListEntryScalarType {
    public static final ListEntryScalarTypeCompanion companion = new ListEntryScalarTypeCompanion();

    public static final CustomScalarType type = new CustomScalarType(StringDecoder.decode(""), StringDecoder.decode(""));
}

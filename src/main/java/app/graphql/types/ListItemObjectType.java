/*
 * Builds one object type from a decoded name when the class initializes, and exposes it directly
 * and through a companion property.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ListItemObjectType {
    public static final ListItemObjectTypeCompanion Companion = new ListItemObjectTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}

/*
 * Builds one object type from a decoded name when the class initializes, and exposes it directly
 * and through a companion property.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ListItemTypeHolder {
    public static final ListItemTypeHolderCompanion Companion = new ListItemTypeHolderCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}

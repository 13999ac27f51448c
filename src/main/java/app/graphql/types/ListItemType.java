/*
 * Builds one object type when the class initializes; its companion accessor sits in a field named
 * instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ListItemType {
    public static final ListItemTypeCompanion instance = new ListItemTypeCompanion();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).build();
}

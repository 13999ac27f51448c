/*
 * Builds one interface type from a decoded name when the class initializes; a companion function
 * returns that same instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ItemInterfaceType {
    public static final ItemInterfaceTypeCompanion companion = new ItemInterfaceTypeCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Exposes an Apollo object type implementing four interfaces, from the InterfaceType05,
 * PewterInterfaceType, InterfaceTypeHolderF4 and XrayInterfaceType providers in array order. This
 * is the Olive and Quebec list with Pewter's entry inserted second.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class RomeoObjectType {
    public static final ObjectTypeProvider3 Companion = new ObjectTypeProvider3();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), PewterInterfaceType.factory.getType(), InterfaceTypeHolderF4.companion.getType(), XrayInterfaceType.factory.getType()})).build();
}

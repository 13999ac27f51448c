/*
 * Exposes an Apollo object type implementing three interfaces, fetched in array order from the
 * XrayInterfaceType, YankeeInterfaceType and NoSupertypeInterfaceTypeTwo providers. Those classes
 * are statically initialized before this type is built.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class GarnetObjectType {
    public static final GarnetObjectTypeHolder factory = new GarnetObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), YankeeInterfaceType.factory.getInterfaceType(), NoSupertypeInterfaceTypeTwo.companion.getType()})).build();
}

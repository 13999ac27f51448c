/*
 * Exposes an Apollo object type implementing three interfaces, kept in array order. Reading each
 * provider field first runs the static initialization of XrayInterfaceType,
 * NoSupertypeInterfaceType and InterfaceTypeHolderDq.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class AmberObjectType {
    public static final ObjectTypeProvider1 companion = new ObjectTypeProvider1();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), NoSupertypeInterfaceType.companion.getInterfaceType(), InterfaceTypeHolderDq.Companion.getType()})).build();
}

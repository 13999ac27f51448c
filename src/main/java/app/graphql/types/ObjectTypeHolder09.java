/*
 * Builds one Apollo object type when the class loads, with a decoded name and four interfaces.
 * They are listed as InterfaceType05, PewterInterfaceType, InterfaceTypeHolderF4 and
 * XrayInterfaceType, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder09 {
    public static final ObjectTypeBindingH Companion = new ObjectTypeBindingH();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), PewterInterfaceType.factory.getType(), InterfaceTypeHolderF4.companion.getType(), XrayInterfaceType.factory.getType()})).build();
}

/*
 * Builds one Apollo object type when the class loads, with a decoded name and three interfaces.
 * They are listed as XrayInterfaceType, InterfaceTypeHolderFe and InterfaceType04, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder30 {
    public static final ObjectTypeBindingZ Companion = new ObjectTypeBindingZ();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceTypeHolderFe.companion.getType(), InterfaceType04.companion.getType()})).build();
}

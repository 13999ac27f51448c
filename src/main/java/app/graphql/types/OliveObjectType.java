/*
 * Exposes an Apollo object type implementing three interfaces, read in array order from the
 * InterfaceType05, InterfaceTypeHolderF4 and XrayInterfaceType fields. QuebecObjectType builds the
 * same list in the same order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class OliveObjectType {
    public static final OliveObjectTypeHolder Companion = new OliveObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), InterfaceTypeHolderF4.companion.getType(), XrayInterfaceType.factory.getType()})).build();
}

/*
 * Pairs a KelpObjectTypeHolder companion with an Apollo object type implementing three interfaces.
 * They are read in array order from AlphaInterfaceType, InterfaceTypeHolderDe and InterfaceType04,
 * and each class is initialized first.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class KelpObjectType {
    public static final KelpObjectTypeHolder Companion = new KelpObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.factory.getInterfaceType(), InterfaceTypeHolderDe.companion.getType(), InterfaceType04.companion.getType()})).build();
}

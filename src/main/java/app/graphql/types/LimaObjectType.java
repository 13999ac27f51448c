/*
 * Pairs a ProductObjectType companion with an Apollo object type implementing four interfaces. It
 * repeats KelpObjectType's list from AlphaInterfaceType, InterfaceTypeHolderDe and
 * InterfaceType04, with InterfaceTypeHolderFe inserted third.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LimaObjectType {
    public static final ProductObjectType Companion = new ProductObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.factory.getInterfaceType(), InterfaceTypeHolderDe.companion.getType(), InterfaceTypeHolderFe.companion.getType(), InterfaceType04.companion.getType()})).build();
}

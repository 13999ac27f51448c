/*
 * Pairs a LinkObjectType companion with an Apollo object type implementing the types from the
 * XrayInterfaceType and InterfaceType04 providers, in that order. This is the same list that
 * EmberObjectType builds.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class HotelObjectType {
    public static final LinkObjectType Companion = new LinkObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceType04.companion.getType()})).build();
}

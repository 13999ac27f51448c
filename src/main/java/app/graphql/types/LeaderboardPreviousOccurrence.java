/*
 * Exposes an Apollo object type whose one interface is taken from the InterfaceType04 companion,
 * with an ObjectTypeHolderP0 provider alongside.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardPreviousOccurrence {
    public static final ObjectTypeHolderP0 factory = new ObjectTypeHolderP0();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceType04.companion.getType())).build();
}

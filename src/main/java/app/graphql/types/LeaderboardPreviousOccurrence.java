package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardPreviousOccurrence {
    public static final ObjectTypeHolderP0 factory = new ObjectTypeHolderP0(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType04.companion.getInterfaceType()), 2, null);
}

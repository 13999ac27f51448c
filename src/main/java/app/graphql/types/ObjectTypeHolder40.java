package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder40 {
    public static final ObjectTypeHolderA Companion = new ObjectTypeHolderA(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType03.companion.getType()), 2, null);
}

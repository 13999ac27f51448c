package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder44 {
    public static final ObjectTypeHolderP Companion = new ObjectTypeHolderP(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType03.companion.getType()), 2, null);
}

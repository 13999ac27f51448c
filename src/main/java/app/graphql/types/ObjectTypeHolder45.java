package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder45 {
    public static final ObjectTypeHolderT0 Companion = new ObjectTypeHolderT0(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(EchoInterfaceType.factory.getType()), 2, null);
}

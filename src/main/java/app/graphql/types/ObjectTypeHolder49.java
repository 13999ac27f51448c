package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder49 {
    public static final ObjectTypeHolderTI Companion = new ObjectTypeHolderTI(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType07.companion.getType()), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder42 {
    public static final ObjectTypeHolderD2 Companion = new ObjectTypeHolderD2(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(VermilionInterfaceType.factory.getType()), 2, null);
}

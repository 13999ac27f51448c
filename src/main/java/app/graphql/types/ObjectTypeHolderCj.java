package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderCj {
    public static final ObjectTypeHolderCjCompanion Companion = new ObjectTypeHolderCjCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(InterfaceType07.Companion.getSchemaType()), 2, null);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderCm {
    public static final ObjectTypeHolderCmCompanion Companion = new ObjectTypeHolderCmCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(InterfaceType07.Companion.getSchemaType()), 2, null);
    }
}

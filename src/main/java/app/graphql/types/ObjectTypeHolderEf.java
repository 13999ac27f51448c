package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderEf {
    public static final ObjectTypeHolderEfCompanion Companion = new ObjectTypeHolderEfCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(InterfaceType04.Companion.getSchemaType()), 2, null);
    }
}

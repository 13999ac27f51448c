package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderF8 {
    public static final ObjectTypeHolderF8Companion Companion = new ObjectTypeHolderF8Companion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(XrayInterfaceType.Companion.getSchemaType()), 2, null);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderFa {
    public static final ObjectTypeHolderFaCompanion Companion = new ObjectTypeHolderFaCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(InterfaceType03.Companion.getSchemaType()), 2, null);
    }
}

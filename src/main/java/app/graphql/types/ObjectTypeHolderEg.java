package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderEg {
    public static final ObjectTypeHolderEgCompanion Companion = new ObjectTypeHolderEgCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(VermilionInterfaceType.Companion.getSchemaType()), 2, null);
    }
}

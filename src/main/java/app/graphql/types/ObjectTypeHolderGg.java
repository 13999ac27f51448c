package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderGg {
    public static final ObjectTypeHolderGgCompanion Companion = new ObjectTypeHolderGgCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(VermilionInterfaceType.Companion.getSchemaType()), 2, null);
    }
}

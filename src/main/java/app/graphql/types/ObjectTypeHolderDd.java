package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderDd {
    public static final ObjectTypeHolderDdCompanion Companion = new ObjectTypeHolderDdCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.Companion.getSchemaType(), InterfaceTypeHolderDe.Companion.getSchemaType(), InterfaceType04.Companion.getSchemaType()}), 2, null);
    }
}

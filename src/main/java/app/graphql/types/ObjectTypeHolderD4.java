package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderD4 {
    public static final ObjectTypeHolderD4Companion Companion = new ObjectTypeHolderD4Companion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.Companion.getSchemaType(), InterfaceTypeHolderF4.Companion.getSchemaType(), XrayInterfaceType.Companion.getSchemaType()}), 2, null);
    }
}

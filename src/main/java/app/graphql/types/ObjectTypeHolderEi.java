package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderEi {
    public static final ObjectTypeHolderEiCompanion Companion = new ObjectTypeHolderEiCompanion(null);
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType(StringDecoder.decode(str), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.Companion.getSchemaType(), YankeeInterfaceType.Companion.getSchemaType(), NoSupertypeInterfaceTypeTwo.Companion.getSchemaType()}), 2, null);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder47 {
    public static final ObjectTypeHolderTF Companion = new ObjectTypeHolderTF(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceTypeHolderCl.companion.getType()}), 2, null);
}

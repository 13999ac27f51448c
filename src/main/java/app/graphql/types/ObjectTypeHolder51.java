package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder51 {
    public static final ObjectTypeHolderTK Companion = new ObjectTypeHolderTK(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), NoSupertypeInterfaceTypeTwo.companion.getType()}), 2, null);
}

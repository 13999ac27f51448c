package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IvoryObjectType {
    public static final ObjectTypeHolderNj factory = new ObjectTypeHolderNj(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getInterfaceType(), NoSupertypeInterfaceTypeTwo.companion.getInterfaceType()}), 2, null);
}

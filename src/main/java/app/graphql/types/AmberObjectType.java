package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class AmberObjectType {
    public static final ObjectTypeProvider1 factory = new ObjectTypeProvider1(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getInterfaceType(), NoSupertypeInterfaceType.companion.getInterfaceType(), InterfaceTypeHolderDq.companion.getInterfaceType()}), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class QuebecObjectType {
    public static final ObjectTypeProvider2 factory = new ObjectTypeProvider2(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getInterfaceType(), InterfaceTypeHolderF4.companion.getInterfaceType(), XrayInterfaceType.factory.getInterfaceType()}), 2, null);
}

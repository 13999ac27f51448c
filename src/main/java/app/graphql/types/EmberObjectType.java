package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class EmberObjectType {
    public static final ObjectTypeHolderNf factory = new ObjectTypeHolderNf(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getInterfaceType(), InterfaceType04.companion.getInterfaceType()}), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder10 {
    public static final ObjectTypeBindingI Companion = new ObjectTypeBindingI(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), InterfaceTypeHolderF4.companion.getType(), XrayInterfaceType.factory.getType()}), 2, null);
}

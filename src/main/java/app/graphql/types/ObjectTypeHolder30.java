package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder30 {
    public static final ObjectTypeBindingZ Companion = new ObjectTypeBindingZ(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceTypeHolderFe.companion.getType(), InterfaceType04.companion.getType()}), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder19 {
    public static final ObjectTypeBindingP Companion = new ObjectTypeBindingP(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{InterfaceType03.companion.getType(), WalnutInterfaceType.factory.getType()}), 2, null);
}

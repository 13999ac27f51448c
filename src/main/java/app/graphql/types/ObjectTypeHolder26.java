package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder26 {
    public static final ObjectTypeBindingW Companion = new ObjectTypeBindingW(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{InterfaceType07.companion.getType(), InterfaceType01.companion.getType()}), 2, null);
}

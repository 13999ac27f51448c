package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder17 {
    public static final ObjectTypeBindingN Companion = new ObjectTypeBindingN(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(VermilionInterfaceType.factory.getType()), 2, null);
}

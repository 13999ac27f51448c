package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder18 {
    public static final ObjectTypeBindingO Companion = new ObjectTypeBindingO(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType04.companion.getType()), 2, null);
}

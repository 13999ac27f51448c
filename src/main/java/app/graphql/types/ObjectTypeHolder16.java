package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder16 {
    public static final ObjectTypeBindingM Companion = new ObjectTypeBindingM(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(XrayInterfaceType.factory.getType()), 2, null);
}

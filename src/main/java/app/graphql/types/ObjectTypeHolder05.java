package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder05 {
    public static final ObjectTypeBindingD Companion = new ObjectTypeBindingD(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceTypeHolder28.Companion.getInterfaceType()), 2, null);
}

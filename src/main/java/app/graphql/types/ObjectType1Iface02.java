package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface02 {
    public static final ObjectTypeAccessor39 companion = new ObjectTypeAccessor39(null);
    public static final ObjectType type;

    static {
        List list;

        list = CollectionsKt.listOf(InterfaceType04.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType(StringDecoder.decode(""), null, list, 2, null);

        type = objectType;
    }
}

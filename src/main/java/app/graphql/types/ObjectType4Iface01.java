package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType4Iface01 {
    public static final ObjectTypeProvider21 companion = new ObjectTypeProvider21(null);
    public static final ObjectType type;

    static {
        List list;

        list = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), InterfaceType14.companion.getType(), Manufacturer.companion.getType(), InterfaceType12.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType(StringDecoder.decode(""), null, list, 2, null);

        type = objectType;
    }
}

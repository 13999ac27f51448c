package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType2Iface01 {
    public static final ObjectTypeRefB companion = new ObjectTypeRefB(null);
    public static final ObjectType type;

    static {
        List list;

        list = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), Manufacturer.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType(StringDecoder.decode(""), null, list, 2, null);

        type = objectType;
    }
}

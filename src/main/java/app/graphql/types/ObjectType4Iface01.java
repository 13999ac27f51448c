/*
 * Holds a shared object type declaring four interfaces, fetched through companions at class
 * initialization; its own companion is spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType4Iface01 {
    public static final ObjectTypeProvider21 Companion = new ObjectTypeProvider21();
    public static final ObjectType type;

    static {
        List list;

        // The four referenced classes initialize left to right, InterfaceType05 first and
        // InterfaceType12 last, and the list keeps that order in the built type.
        list = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), InterfaceType14.companion.getType(), Manufacturer.companion.getType(), InterfaceType12.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

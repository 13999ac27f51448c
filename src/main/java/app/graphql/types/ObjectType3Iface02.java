/*
 * Holds a shared object type declaring three interfaces, fetched through companions at class
 * initialization; its own companion is spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType3Iface02 {
    public static final ObjectTypeProvider18 Companion = new ObjectTypeProvider18();
    public static final ObjectType type;

    static {
        List list;

        // The three referenced classes initialize left to right, Manufacturer first, and the list
        // keeps that order in the built type.
        list = CollectionsKt.listOf(new InterfaceType[]{Manufacturer.companion.getType(), InterfaceType11.companion.getType(), InterfaceType04.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

/*
 * Holds a shared object type that declares one interface, fetched through InterfaceType04's
 * companion; its own companion field is spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface05 {
    public static final ObjectType1Iface05Companion Companion = new ObjectType1Iface05Companion();
    public static final ObjectType type;

    static {
        List list;

        // Reading InterfaceType04.companion forces that class to initialize before this list is
        // built.
        list = CollectionsKt.listOf(InterfaceType04.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

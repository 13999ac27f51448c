/*
 * Holds a shared object type that declares one interface, fetched through InterfaceType09's
 * companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface08 {
    public static final ObjectTypeRefK companion = new ObjectTypeRefK();
    public static final ObjectType type;

    static {
        List list;

        // Reading InterfaceType09.companion forces that class to initialize before this list is
        // built.
        list = CollectionsKt.listOf(InterfaceType09.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

/*
 * Holds a shared object type that declares one interface, fetched through InterfaceType03's
 * companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface04 {
    public static final ObjectTypeRefE companion = new ObjectTypeRefE();
    public static final ObjectType type;

    static {
        List list;

        // Reading InterfaceType03.companion forces that class to initialize before this list is
        // built.
        list = CollectionsKt.listOf(InterfaceType03.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

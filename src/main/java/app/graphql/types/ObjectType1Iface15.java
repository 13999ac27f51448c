/*
 * Holds a shared object type that declares one interface, fetched through Manufacturer's companion
 * while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface15 {
    public static final ObjectTypeProvider22 companion = new ObjectTypeProvider22();
    public static final ObjectType type;

    static {
        List list;

        // Reading Manufacturer.companion forces that class to initialize before this list is
        // built.
        list = CollectionsKt.listOf(Manufacturer.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

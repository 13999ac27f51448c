/*
 * Holds a shared object type that declares one interface, fetched through InterfaceType07's
 * companion while this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType1Iface01 {
    public static final ObjectTypeAccessor38 companion = new ObjectTypeAccessor38();
    public static final ObjectType type;

    static {
        List list;

        // Reading InterfaceType07.companion forces that class to initialize first, so its
        // companion exists here.
        list = CollectionsKt.listOf(InterfaceType07.companion.getType());

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

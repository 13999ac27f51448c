/*
 * Holds a shared object type that declares two interfaces, each fetched through a companion while
 * this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType2Iface01 {
    public static final ObjectTypeRefB companion = new ObjectTypeRefB();
    public static final ObjectType type;

    static {
        List list;

        // Elements are evaluated left to right, so InterfaceType05 initializes before
        // Manufacturer, and the list keeps that order in the built type.
        list = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), Manufacturer.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

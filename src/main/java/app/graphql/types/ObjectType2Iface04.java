/*
 * Holds a shared object type that declares two interfaces, each fetched through a companion while
 * this class initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType2Iface04 {
    public static final ObjectTypeRefN companion = new ObjectTypeRefN();
    public static final ObjectType type;

    static {
        List list;

        // Elements are evaluated left to right, so Manufacturer initializes before
        // InterfaceType10, and the list keeps that order in the built type.
        list = CollectionsKt.listOf(new InterfaceType[]{Manufacturer.companion.getType(), InterfaceType10.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

/*
 * Holds a shared object type declaring two interfaces, fetched through companions at class
 * initialization; its own companion is spelled Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectType2Iface03 {
    public static final ObjectTypeRefM Companion = new ObjectTypeRefM();
    public static final ObjectType type;

    static {
        List list;

        // Elements are evaluated left to right, so InterfaceType11 initializes before
        // InterfaceType04, and the list keeps that order.
        list = CollectionsKt.listOf(new InterfaceType[]{InterfaceType11.companion.getType(), InterfaceType04.companion.getType()});

        ObjectType objectType;

        objectType = new ObjectType.Builder(StringDecoder.decode("")).interfaces(list).build();

        type = objectType;
    }
}

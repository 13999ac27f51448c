/*
 * Builds one object type implementing InterfaceType06 and XrayInterfaceType, assembled once in a
 * static initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TwoInterfaceObjectTypeSix {
    public static final TwoInterfaceObjectTypeSixHolder Companion = new TwoInterfaceObjectTypeSixHolder();

    public static final ObjectType objectType;
    static {
        // Reading both static fields initializes those interface classes before this type's name
        // is decoded.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType06.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

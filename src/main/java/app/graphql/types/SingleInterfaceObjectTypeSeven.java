/*
 * Builds one object type whose single declared interface comes from XrayInterfaceType's factory
 * field, not a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeSeven {
    public static final SingleInterfaceObjectTypeSevenHolder companion = new SingleInterfaceObjectTypeSevenHolder();

    public static final ObjectType objectType;
    static {
        // XrayInterfaceType is initialized on this read, before the name is decoded and the type
        // built.
        List listOf = CollectionsKt.listOf(XrayInterfaceType.factory.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }

}

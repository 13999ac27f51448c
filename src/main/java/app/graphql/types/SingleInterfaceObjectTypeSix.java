/*
 * Builds one object type implementing a single interface, InterfaceType04's, once in its static
 * initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeSix {
    public static final SingleInterfaceObjectTypeSixHolder Companion = new SingleInterfaceObjectTypeSixHolder();

    public static final ObjectType objectType;

    static {
        // The list holds one element; adding interfaces here changes what the built type declares.
        List listOf = CollectionsKt.listOf(InterfaceType04.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

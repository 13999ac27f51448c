/*
 * Builds one object type with one declared interface, InterfaceType08's, in a static block run
 * once per class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeFour {
    public static final SingleInterfaceObjectTypeFourHolder companion = new SingleInterfaceObjectTypeFourHolder();

    public static final ObjectType objectType;

    static {
        // Wrapped as a one-element list because the builder's interfaces method accepts a list.
        List listOf = CollectionsKt.listOf(InterfaceType08.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

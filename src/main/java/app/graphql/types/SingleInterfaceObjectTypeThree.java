/*
 * Builds one object type declaring one interface, read from SilverInterfaceType's companion at
 * class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeThree {
    public static final SingleInterfaceObjectTypeThreeHolder companion = new SingleInterfaceObjectTypeThreeHolder();

    public static final ObjectType objectType;

    static {
        // The interface is fetched before the name is decoded, matching statement order in this
        // block.
        List listOf = CollectionsKt.listOf(SilverInterfaceType.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

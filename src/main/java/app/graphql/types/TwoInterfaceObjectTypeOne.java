/*
 * Builds one object type that declares XrayInterfaceType and InterfaceType04, in that order, on
 * class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TwoInterfaceObjectTypeOne {
    public static final ObjectTypeHolderUD Companion = new ObjectTypeHolderUD();

    public static final ObjectType objectType;

    static {
        // Each interface type is fetched left to right before the name is decoded.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceType04.companion.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

/*
 * Builds one object type declaring two interfaces, from InterfaceType03's companion and
 * WalnutInterfaceType's factory field.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TwoInterfaceObjectTypeSeven {
    public static final TwoInterfaceObjectTypeSevenHolder companion = new TwoInterfaceObjectTypeSevenHolder();

    public static final ObjectType objectType;
    static {
        // The same pair in the same order appears in TwoInterfaceObjectTypeTwo; list order is the
        // declared order.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType03.companion.getType(), WalnutInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

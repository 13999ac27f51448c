/*
 * Builds one object type declaring three interfaces, from InterfaceType05, CopperInterfaceType and
 * XrayInterfaceType, at class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ThreeInterfaceObjectTypeFour {
    public static final ObjectTypeAccessor102 Companion = new ObjectTypeAccessor102();

    public static final ObjectType objectType;
    static {
        // Each companion or factory read initializes its class first; the array order becomes the
        // declared interface order.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), CopperInterfaceType.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

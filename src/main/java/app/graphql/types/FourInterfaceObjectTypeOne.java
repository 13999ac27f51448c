/*
 * Builds one object type implementing four interfaces, in a static block that runs once on first
 * use of the class.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FourInterfaceObjectTypeOne {
    public static final ObjectTypeHolderU3 Companion = new ObjectTypeHolderU3();

    public static final ObjectType objectType;

    static {
        // Reading each interface class's static field initializes that class first; list order
        // becomes the declared interface order.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), PewterInterfaceType.factory.getType(), CopperInterfaceType.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }
}

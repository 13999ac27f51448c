/*
 * Builds one object type that declares the same four interfaces, in the same order, as
 * FourInterfaceObjectTypeOne.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FourInterfaceObjectTypeTwo {
    public static final FourInterfaceObjectTypeTwoHolder Companion = new FourInterfaceObjectTypeTwoHolder();

    public static final ObjectType objectType;
    static {
        // The four getType() results are read before the name is decoded, so their classes
        // initialize first.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), PewterInterfaceType.factory.getType(), CopperInterfaceType.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }

}

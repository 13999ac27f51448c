/*
 * Builds one Apollo object type when the class loads, with a decoded name and two interfaces,
 * InterfaceType03 and WalnutInterfaceType. listOf keeps them in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder19 {
    public static final ObjectTypeBindingP Companion = new ObjectTypeBindingP();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType03.companion.getType(), WalnutInterfaceType.factory.getType()})).build();
}

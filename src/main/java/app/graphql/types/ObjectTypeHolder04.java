/*
 * Builds one Apollo object type when the class loads, with a decoded name and two interfaces.
 * listOf keeps them in the written order, with InterfaceType07 before InterfaceType01.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder04 {
    public static final ObjectTypeBindingC Companion = new ObjectTypeBindingC();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType07.companion.getType(), InterfaceType01.companion.getType()})).build();
}

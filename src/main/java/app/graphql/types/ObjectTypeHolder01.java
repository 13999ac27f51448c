/*
 * Builds one Apollo object type when the class loads, with a decoded name and two interfaces,
 * XrayInterfaceType then NoSupertypeInterfaceTypeTwo. Reading their getters here initializes those
 * classes first if they are not already initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder01 {
    public static final ObjectTypeBindingA Companion = new ObjectTypeBindingA();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), NoSupertypeInterfaceTypeTwo.companion.getType()})).build();
}

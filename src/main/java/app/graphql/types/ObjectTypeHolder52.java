/*
 * Builds one Apollo object type when the class loads, with a decoded name and two interfaces. They
 * are InterfaceTypeHolderDe then InterfaceType04, and listOf keeps that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder52 {
    public static final ObjectTypeHolderTL Companion = new ObjectTypeHolderTL();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceTypeHolderDe.companion.getType(), InterfaceType04.companion.getType()})).build();
}

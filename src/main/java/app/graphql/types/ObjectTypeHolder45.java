/*
 * Builds one Apollo object type when the class loads, with a decoded name and a single interface
 * read from EchoInterfaceType.factory.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder45 {
    public static final ObjectTypeHolderT0 Companion = new ObjectTypeHolderT0();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(EchoInterfaceType.factory.getType())).build();
}

/*
 * Builds one Apollo object type when the class loads, with a decoded name and InterfaceType03 as
 * its only interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder40 {
    public static final ObjectTypeHolderA Companion = new ObjectTypeHolderA();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceType03.companion.getType())).build();
}

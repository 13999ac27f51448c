/*
 * Builds one Apollo object type when the class loads, with a decoded name and a single interface
 * from VermilionInterfaceType.factory.getSchemaType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder42 {
    public static final ObjectTypeHolderD2 Companion = new ObjectTypeHolderD2();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}

/*
 * Builds one Apollo object type when the class loads, with a decoded name and a single interface
 * from VermilionInterfaceType.factory.getSchemaType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder17 {
    public static final ObjectTypeBindingN Companion = new ObjectTypeBindingN();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}

/*
 * Builds one Apollo object type when the class loads, implementing a single interface obtained
 * through InterfaceTypeHolder28's Companion getter.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder05 {
    public static final ObjectTypeBindingD Companion = new ObjectTypeBindingD();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceTypeHolder28.Companion.getInterfaceType())).build();
}

/*
 * Builds one Apollo object type when the class loads, with a decoded name and a single interface
 * read from XrayInterfaceType.factory.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder20 {
    public static final ObjectTypeBindingQ Companion = new ObjectTypeBindingQ();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(XrayInterfaceType.factory.getType())).build();
}

/*
 * Builds one Apollo object type when the class loads, with a decoded name and XrayInterfaceType's
 * factory type as its only interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder16 {
    public static final ObjectTypeBindingM Companion = new ObjectTypeBindingM();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(XrayInterfaceType.factory.getType())).build();
}

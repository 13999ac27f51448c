/*
 * Exposes an Apollo object type whose one interface is the type returned by
 * VermilionInterfaceType's provider, which is initialized beforehand.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class JadeObjectType {
    public static final JadeObjectTypeHolder factory = new JadeObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}

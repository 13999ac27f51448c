/*
 * Exposes an Apollo object type whose single interface is read from XrayInterfaceType's provider,
 * which is initialized before this field.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class MaroonObjectType {
    public static final MaroonObjectTypeHolder factory = new MaroonObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(XrayInterfaceType.factory.getType())).build();
}

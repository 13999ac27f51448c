/*
 * Pairs a VideoObjectType instance with an Apollo object type whose only interface is read from
 * VermilionInterfaceType's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class GolfObjectType {
    public static final VideoObjectType factory = new VideoObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}

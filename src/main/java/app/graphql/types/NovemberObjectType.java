/*
 * Pairs a ThreadObjectType instance with an Apollo object type whose sole interface comes from
 * VermilionInterfaceType's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NovemberObjectType {
    public static final ThreadObjectType factory = new ThreadObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
}

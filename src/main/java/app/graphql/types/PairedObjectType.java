/*
 * Pairs a QueryObjectType provider, which ZuluUnionType reads for its first member, with an object
 * type whose interface comes from XrayInterfaceType's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PairedObjectType {
    public static final QueryObjectType factory = new QueryObjectType();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(XrayInterfaceType.factory.getType())).build();
}

/*
 * Pairs an ObjectTypeProviderA instance with an Apollo object type whose only interface comes from
 * the InterfaceType03 companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class WhiskeyObjectType {
    public static final ObjectTypeProviderA factory = new ObjectTypeProviderA();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceType03.companion.getType())).build();
}

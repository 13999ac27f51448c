/*
 * Pairs a LilacObjectTypeHolder companion with an Apollo object type whose single interface comes
 * from the InterfaceType04 companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LilacObjectType {
    public static final LilacObjectTypeHolder Companion = new LilacObjectTypeHolder();

    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceType04.companion.getType())).build();
}

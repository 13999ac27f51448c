/*
 * Builds one Apollo object type implementing only InterfaceType07. UnionTypeHolder41 calls this
 * class's Companion.getObjectType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder29 {
    public static final ObjectTypeBindingY Companion = new ObjectTypeBindingY();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(InterfaceType07.companion.getType())).build();
}

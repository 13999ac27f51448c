/*
 * Builds one Apollo object type implementing InterfaceType07 then InterfaceType01, like
 * ObjectTypeHolder26. UnionTypeHolder41 calls this class's Companion.getType().
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder48 {
    public static final ObjectTypeHolderTG Companion = new ObjectTypeHolderTG();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType07.companion.getType(), InterfaceType01.companion.getType()})).build();
}

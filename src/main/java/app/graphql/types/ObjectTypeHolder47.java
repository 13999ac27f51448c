/*
 * Builds one Apollo object type implementing XrayInterfaceType and InterfaceTypeHolderCl, in that
 * order. UnionTypeHolder03 calls this class's Companion.getType() as its only member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder47 {
    public static final ObjectTypeHolderTF Companion = new ObjectTypeHolderTF();
    public static final ObjectType type = new ObjectType.Builder(StringDecoder.decode("")).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), InterfaceTypeHolderCl.companion.getType()})).build();
}

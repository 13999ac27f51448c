/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, whose only
 * declared interface is the type from InterfaceType04's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderCg {
    public static final ObjectTypeHolderCgCompanion Companion = new ObjectTypeHolderCgCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(InterfaceType04.companion.getType())).build();
    }
}

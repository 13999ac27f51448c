/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, whose only
 * declared interface is the type from InterfaceType07's companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderCm {
    public static final ObjectTypeHolderCmCompanion companion = new ObjectTypeHolderCmCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(InterfaceType07.companion.getType())).build();
    }
}

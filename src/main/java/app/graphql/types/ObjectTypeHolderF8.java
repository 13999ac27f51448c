/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, whose only
 * declared interface is the type from XrayInterfaceType's factory.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderF8 {
    public static final ObjectTypeHolderF8Companion Companion = new ObjectTypeHolderF8Companion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(XrayInterfaceType.factory.getType())).build();
    }
}

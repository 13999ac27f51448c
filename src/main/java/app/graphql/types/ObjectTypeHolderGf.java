/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, whose only
 * declared interface is VermilionInterfaceType's factory schema type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderGf {
    public static final ObjectTypeHolderGfCompanion Companion = new ObjectTypeHolderGfCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(VermilionInterfaceType.factory.getSchemaType())).build();
    }
}

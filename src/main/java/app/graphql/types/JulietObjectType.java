package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class JulietObjectType {
    public static final GroupObjectType factory = new GroupObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType07.companion.getInterfaceType()), 2, null);
}

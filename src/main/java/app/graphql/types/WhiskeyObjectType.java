package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class WhiskeyObjectType {
    public static final ObjectTypeProviderA factory = new ObjectTypeProviderA(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType03.companion.getInterfaceType()), 2, null);
}

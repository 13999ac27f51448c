package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IndiaObjectType {
    public static final EventObjectType factory = new EventObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(VermilionInterfaceType.factory.getInterfaceType()), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class GolfObjectType {
    public static final VideoObjectType factory = new VideoObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(VermilionInterfaceType.factory.getInterfaceType()), 2, null);
}

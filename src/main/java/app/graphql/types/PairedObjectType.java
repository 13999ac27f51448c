package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PairedObjectType {
    public static final QueryObjectType factory = new QueryObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(XrayInterfaceType.factory.getInterfaceType()), 2, null);
}

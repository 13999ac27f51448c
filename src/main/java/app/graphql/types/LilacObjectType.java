package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LilacObjectType {
    public static final ObjectTypeHolderNm factory = new ObjectTypeHolderNm(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(InterfaceType04.companion.getInterfaceType()), 2, null);
}

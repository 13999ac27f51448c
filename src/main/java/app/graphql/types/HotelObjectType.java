package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class HotelObjectType {
    public static final LinkObjectType factory = new LinkObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getInterfaceType(), InterfaceType04.companion.getInterfaceType()}), 2, null);
}

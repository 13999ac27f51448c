package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class LimaObjectType {
    public static final ProductObjectType factory = new ProductObjectType(null);

    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.factory.getInterfaceType(), InterfaceTypeHolderDe.companion.getInterfaceType(), InterfaceTypeHolderFe.companion.getInterfaceType(), InterfaceType04.companion.getInterfaceType()}), 2, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolder07 {
    public static final ObjectTypeBindingF Companion = new ObjectTypeBindingF(null);
    public static final ObjectType type = new ObjectType(StringDecoder.decode(""), null, CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.factory.getType(), InterfaceTypeHolderDe.companion.getType(), InterfaceTypeHolderFe.companion.getType(), InterfaceType04.companion.getType()}), 2, null);
}

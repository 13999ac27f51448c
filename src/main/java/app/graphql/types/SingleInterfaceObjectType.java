package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectType {
    public static final SingleInterfaceObjectTypeCompanion companion = new SingleInterfaceObjectTypeCompanion(null);

    public static final ObjectType objectType;

    static {
        List listOf = CollectionsKt.listOf(InterfaceType04.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType(decode, null, listOf, 2, null);
    }
}

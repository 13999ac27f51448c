package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeTwo {
    public static final SingleInterfaceObjectTypeTwoCompanion companion = new SingleInterfaceObjectTypeTwoCompanion(null);

    public static final ObjectType objectType;

    static {
        List listOf = CollectionsKt.listOf(InterfaceType03.companion.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType(decode, null, listOf, 2, null);
    }
}

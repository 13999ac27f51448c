package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleInterfaceObjectTypeSeven {
    public static final SingleInterfaceObjectTypeSevenCompanion companion = new SingleInterfaceObjectTypeSevenCompanion(null);

    public static final ObjectType objectType;
    static {
        List listOf = CollectionsKt.listOf(XrayInterfaceType.factory.getType());
        String decode = StringDecoder.decode("");
        objectType = new ObjectType(decode, null, listOf, 2, null);
    }

}

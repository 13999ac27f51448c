package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TwoInterfaceObjectTypeSix {
    public static final TwoInterfaceObjectTypeSixCompanion companion = new TwoInterfaceObjectTypeSixCompanion(null);

    public static final ObjectType objectType;
    static {
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType06.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType(decode, null, listOf, 2, null);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FourInterfaceObjectTypeTwo {
    public static final FourInterfaceObjectTypeTwoCompanion companion = new FourInterfaceObjectTypeTwoCompanion(null);

    public static final ObjectType objectType;
    static {
        List listOf = CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), PewterInterfaceType.factory.getType(), CopperInterfaceType.companion.getType(), XrayInterfaceType.factory.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType(decode, null, listOf, 2, null);
    }

}

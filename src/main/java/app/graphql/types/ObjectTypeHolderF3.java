/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, declaring
 * three interfaces in list order: InterfaceType05's, InterfaceTypeHolderF4's, then
 * XrayInterfaceType's; reading them first runs those classes' static initializers.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderF3 {
    public static final ObjectTypeHolderF3Companion Companion = new ObjectTypeHolderF3Companion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(new InterfaceType[]{InterfaceType05.companion.getType(), InterfaceTypeHolderF4.companion.getType(), XrayInterfaceType.factory.getType()})).build();
    }
}

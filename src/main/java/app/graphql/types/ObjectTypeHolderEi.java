/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, declaring
 * three interfaces in list order: XrayInterfaceType's, YankeeInterfaceType's, then
 * NoSupertypeInterfaceTypeTwo's; reading them first runs those classes' static initializers.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderEi {
    public static final ObjectTypeHolderEiCompanion Companion = new ObjectTypeHolderEiCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), YankeeInterfaceType.factory.getInterfaceType(), NoSupertypeInterfaceTypeTwo.companion.getType()})).build();
    }
}

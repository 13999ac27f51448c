/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, declaring
 * two interfaces in list order: XrayInterfaceType's, then NoSupertypeInterfaceTypeTwo's; reading
 * them first runs those classes' static initializers.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderGh {
    public static final ObjectTypeHolderGhCompanion Companion = new ObjectTypeHolderGhCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), NoSupertypeInterfaceTypeTwo.companion.getType()})).build();
    }
}

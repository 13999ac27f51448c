/*
 * Builds one Apollo ObjectType at class initialization, named via StringDecoder.decode, declaring
 * three interfaces in list order: AlphaInterfaceType's, InterfaceTypeHolderDe's, then
 * InterfaceType04's; reading them first runs those classes' static initializers.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeHolderDd {
    public static final ObjectTypeHolderDdCompanion Companion = new ObjectTypeHolderDdCompanion();
    public static final ObjectType type;

    static {
        String str = "";
        type = new ObjectType.Builder(StringDecoder.decode(str)).interfaces(CollectionsKt.listOf(new InterfaceType[]{AlphaInterfaceType.factory.getInterfaceType(), InterfaceTypeHolderDe.companion.getType(), InterfaceType04.companion.getType()})).build();
    }
}

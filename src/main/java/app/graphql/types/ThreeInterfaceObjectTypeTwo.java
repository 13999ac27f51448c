/*
 * Builds one object type declaring three interfaces, XrayInterfaceType, MarbleInterfaceType and
 * InterfaceType04, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ThreeInterfaceObjectTypeTwo {
    public static final ObjectTypeAccessor62 Companion = new ObjectTypeAccessor62();

    public static final ObjectType objectType;
    static {
        // XrayInterfaceType comes first here, unlike the InterfaceType05-led lists; the order
        // passed is the order declared.
        List listOf = CollectionsKt.listOf(new InterfaceType[]{XrayInterfaceType.factory.getType(), MarbleInterfaceType.companion.getType(), InterfaceType04.companion.getType()});
        String decode = StringDecoder.decode("");
        objectType = new ObjectType.Builder(decode).interfaces(listOf).build();
    }

}

/*
 * Builds one union of ten object types in a static block, run once when the class first
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class TenMemberUnionType {
    public static final TenMemberUnionTypeHolder companion = new TenMemberUnionTypeHolder();

    public static final UnionType unionType;

    static {
        // Most members come from getType(), but LimaObjectType's comes from getSchemaType(); this
        // array order is the order passed to the constructor.
        ObjectType[] objectTypeArr = {ObjectType2Iface04.companion.getType(), OscarObjectType.factory.getType(), LimaObjectType.Companion.getSchemaType(), ObjectTypeHolder01.Companion.getType(), GarnetObjectType.factory.getType(), MangoObjectType.companion.getType(), OnyxObjectType.companion.getType(), IvoryObjectType.factory.getType(), ObjectTypeHolder05.Companion.getType(), ObjectTypeHolder51.Companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

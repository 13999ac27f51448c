/*
 * Builds one union type of seven object types, assembled in a static block when the class first
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SevenMemberUnionType {
    public static final SevenMemberUnionTypeHolder companion = new SevenMemberUnionTypeHolder();

    public static final UnionType unionType;
    static {
        // Member order in this array is the order handed to the UnionType constructor alongside
        // the decoded name.
        ObjectType[] objectTypeArr = {PlainObjectTypes.Companion.getType(), ObjectType1Iface04.companion.getType(), SierraObjectType.companion.getType(), ObjectType1Iface10.companion.getType(), WhiskeyObjectType.factory.getType(), TangoObjectType.companion.getType(), TealObjectType.factory.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }

}

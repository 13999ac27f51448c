/*
 * Builds one union of three object types at class initialization, including
 * BareObjectTypeTwentyOne's type as its last member.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ThreeMemberUnionTypeThree {
    public static final ThreeMemberUnionTypeThreeHolder companion = new ThreeMemberUnionTypeThreeHolder();

    public static final UnionType unionType;
    static {
        // RubyObjectType's member is read through getObjectType() rather than getType(), unlike
        // the other two.
        ObjectType[] objectTypeArr = {RubyObjectType.factory.getObjectType(), ObjectType0Iface02.companion.getType(), BareObjectTypeTwentyOne.companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

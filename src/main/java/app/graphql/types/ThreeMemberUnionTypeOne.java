/*
 * Builds one union type of three object types, assembled once in the static initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ThreeMemberUnionTypeOne {
    public static final UnionTypeHolder9U companion = new UnionTypeHolder9U();

    public static final UnionType unionType;
    static {
        // Members are passed to the UnionType constructor in exactly this array order.
        ObjectType[] objectTypeArr = {CoralObjectType.companion.getType(), ObjectType1Iface10.companion.getType(), TealObjectType.factory.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ThreeMemberUnionTypeTwo {
    public static final ThreeMemberUnionTypeTwoCompanion companion = new ThreeMemberUnionTypeTwoCompanion(null);

    public static final UnionType unionType;
    static {
        ObjectType[] objectTypeArr = {BareObjectTypeTen.companion.getType(), PlainObjectTypesB.Companion.getType(), FoxtrotObjectType.factory.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class TwoMemberUnionTypeTwo {
    public static final TwoMemberUnionTypeTwoCompanion companion = new TwoMemberUnionTypeTwoCompanion(null);

    public static final UnionType unionType;
    static {
        ObjectType[] objectTypeArr = {ObjectTypeHolder37.Companion.getType(), EntryNotFoundType.companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

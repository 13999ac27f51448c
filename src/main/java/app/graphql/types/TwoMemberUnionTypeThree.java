/*
 * Builds one union type of two object types, assembled once when the class first initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class TwoMemberUnionTypeThree {
    public static final UnionTypeHolderU7 Companion = new UnionTypeHolderU7();

    public static final UnionType unionType;
    static {
        // QuartzObjectType's member comes from a factory field, the other from
        // ObjectTypeHolder13's Companion.
        ObjectType[] objectTypeArr = {QuartzObjectType.factory.getType(), ObjectTypeHolder13.Companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }

}

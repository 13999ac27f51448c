/*
 * Builds one union of two object types, AmberObjectType's and BeigeObjectType's, in a static
 * initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class TwoMemberUnionTypeOne {
    public static final UnionTypeHolderU5 Companion = new UnionTypeHolderU5();

    public static final UnionType unionType;

    static {
        // Array order is the member order handed to the UnionType constructor.
        ObjectType[] objectTypeArr = {AmberObjectType.companion.getType(), BeigeObjectType.factory.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

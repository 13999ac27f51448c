/*
 * Builds one union of three object types, its first member from BareObjectTypeTen's companion, in
 * a static block.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class ThreeMemberUnionTypeTwo {
    public static final UnionTypeHolderUB companion = new UnionTypeHolderUB();

    public static final UnionType unionType;
    static {
        // PlainObjectTypesB exposes its member through getObjectType(), the others through
        // getType().
        ObjectType[] objectTypeArr = {BareObjectTypeTen.companion.getType(), PlainObjectTypesB.Companion.getObjectType(), FoxtrotObjectType.factory.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

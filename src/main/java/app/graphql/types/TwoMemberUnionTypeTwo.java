/*
 * Builds one union of two object types, the second taken from EntryNotFoundType's Companion, at
 * class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class TwoMemberUnionTypeTwo {
    public static final UnionTypeHolderU6 companion = new UnionTypeHolderU6();

    public static final UnionType unionType;
    static {
        // Both member classes initialize on these reads, before the union name is decoded.
        ObjectType[] objectTypeArr = {ObjectTypeHolder37.Companion.getType(), EntryNotFoundType.Companion.getType()};
        String decode = StringDecoder.decode("");
        unionType = new UnionType(decode, objectTypeArr);
    }
}

/*
 * Builds one Apollo UnionType at class initialization, named via StringDecoder.decode, whose
 * members are BareObjectTypeNine's and EntryNotFoundType's object types, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolderD7 {
    public static final UnionTypeHolderD7Companion Companion = new UnionTypeHolderD7Companion();
    public static final UnionType type;

    static {
        String name = StringDecoder.decode("");
        type = new UnionType(name, new ObjectType[]{BareObjectTypeNine.Companion.getSchemaType(), EntryNotFoundType.Companion.getType()});
    }
}

/*
 * Builds one Apollo UnionType at class initialization, named via StringDecoder.decode, whose
 * members are ObjectTypeHolderFb's and PlainObjectTypesAlt's companion schema types, in that
 * order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolderDb {
    public static final UnionTypeHolderDbCompanion Companion = new UnionTypeHolderDbCompanion();
    public static final UnionType type;

    static {
        String name = StringDecoder.decode("");
        type = new UnionType(name, new ObjectType[]{ObjectTypeHolderFb.Companion.getSchemaType(), PlainObjectTypesAlt.Companion.getSchemaType()});
    }
}

/*
 * Builds one Apollo UnionType at class initialization, named via StringDecoder.decode, whose
 * members are ObjectTypeBp's and BravoObjectType's companion schema types, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolderDp {
    public static final UnionTypeHolderDpCompanion Companion = new UnionTypeHolderDpCompanion();
    public static final UnionType type;

    static {
        String name = StringDecoder.decode("");
        type = new UnionType(name, new ObjectType[]{ObjectTypeBp.Companion.getSchemaType(), BravoObjectType.Companion.getSchemaType()});
    }
}

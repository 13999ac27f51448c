/*
 * Builds one Apollo UnionType at class initialization, named via StringDecoder.decode, whose
 * members are ObjectTypeHolderFc's and ObjectTypeBc's companion schema types, in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeHolderDc {
    public static final UnionTypeHolderDcCompanion Companion = new UnionTypeHolderDcCompanion();
    public static final UnionType type;

    static {
        String name = StringDecoder.decode("");
        type = new UnionType(name, new ObjectType[]{ObjectTypeHolderFc.Companion.getSchemaType(), ObjectTypeBc.Companion.getSchemaType()});
    }
}

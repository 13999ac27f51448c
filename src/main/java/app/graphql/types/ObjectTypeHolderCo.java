/*
 * Builds one Apollo ObjectType when the class initializes, named by StringDecoder.decode, with no
 * interfaces declared, exposed as type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypeHolderCo {
    public static final ObjectTypeHolderCoCompanion Companion = new ObjectTypeHolderCoCompanion();
    public static final ObjectType type;

    static {
        String name = StringDecoder.decode("");
        type = new ObjectType.Builder(name).build();
    }
}

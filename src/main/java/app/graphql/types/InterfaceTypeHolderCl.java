/*
 * Builds one Apollo InterfaceType when the class initializes, named by StringDecoder.decode with
 * no other builder settings, exposed as type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolderCl {
    public static final InterfaceTypeHolderClCompanion companion = new InterfaceTypeHolderClCompanion();
    public static final InterfaceType type;

    static {
        String name = StringDecoder.decode("");
        type = new InterfaceType.Builder(name).build();
    }
}

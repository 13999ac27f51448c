package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolderCl {
    public static final InterfaceTypeHolderClCompanion Companion = new InterfaceTypeHolderClCompanion(null);
    public static final InterfaceType type;

    static {
        String name = StringDecoder.decode("");
        type = new InterfaceType(name, null, null, 6, null);
    }
}

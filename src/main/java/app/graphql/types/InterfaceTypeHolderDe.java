package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolderDe {
    public static final InterfaceTypeHolderDeCompanion Companion = new InterfaceTypeHolderDeCompanion(null);
    public static final InterfaceType type;

    static {
        String name = StringDecoder.decode("");
        type = new InterfaceType(name, null, null, 6, null);
    }
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolderF4 {
    public static final InterfaceTypeHolderF4Companion Companion = new InterfaceTypeHolderF4Companion(null);
    public static final InterfaceType type;

    static {
        String name = StringDecoder.decode("");
        type = new InterfaceType(name, null, null, 6, null);
    }
}

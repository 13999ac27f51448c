package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class WalnutInterfaceType {
    public static final InterfaceTypeHolderOp factory = new InterfaceTypeHolderOp(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

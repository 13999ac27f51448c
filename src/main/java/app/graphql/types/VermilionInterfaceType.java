package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class VermilionInterfaceType {
    public static final InterfaceTypeHolderOd factory = new InterfaceTypeHolderOd(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PewterInterfaceType {
    public static final InterfaceTypeHolderO3 factory = new InterfaceTypeHolderO3(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class XrayInterfaceType {
    public static final InterfaceTypeProviderC factory = new InterfaceTypeProviderC(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

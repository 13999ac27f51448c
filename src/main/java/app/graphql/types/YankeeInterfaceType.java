package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class YankeeInterfaceType {
    public static final InterfaceTypeProviderD factory = new InterfaceTypeProviderD(null);

    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

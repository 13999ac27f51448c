package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType04 {
    public static final InterfaceTypeRefD companion = new InterfaceTypeRefD(null);
    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

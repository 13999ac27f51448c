package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType05 {
    public static final InterfaceTypeRefE companion = new InterfaceTypeRefE(null);
    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType02 {
    public static final InterfaceTypeRefB companion = new InterfaceTypeRefB(null);
    public static final InterfaceType type = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

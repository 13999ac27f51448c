package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NoSupertypeInterfaceType {
    public static final NoSupertypeInterfaceTypeCompanion companion = new NoSupertypeInterfaceTypeCompanion(null);

    public static final InterfaceType interfaceType = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

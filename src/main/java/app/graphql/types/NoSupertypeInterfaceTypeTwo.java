package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NoSupertypeInterfaceTypeTwo {
    public static final NoSupertypeInterfaceTypeTwoCompanion companion = new NoSupertypeInterfaceTypeTwoCompanion(null);

    public static final InterfaceType interfaceType = new InterfaceType(StringDecoder.decode(""), null, null, 6, null);
}

/*
 * Exposes a supertype-free Apollo interface type. GarnetObjectType and OscarObjectType read an
 * interface through this class's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class YankeeInterfaceType {
    public static final InterfaceTypeProviderD factory = new InterfaceTypeProviderD();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Builds one interface type from a decoded name when the class initializes, and exposes it
 * directly and through a companion property.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class MarbleInterfaceType {
    public static final MarbleInterfaceTypeCompanion companion = new MarbleInterfaceTypeCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

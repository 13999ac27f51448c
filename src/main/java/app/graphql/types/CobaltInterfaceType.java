/*
 * Builds an Apollo InterfaceType once at class load from a decoded name; the companion reads it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class CobaltInterfaceType {
    public static final CobaltInterfaceTypeCompanion companion = new CobaltInterfaceTypeCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

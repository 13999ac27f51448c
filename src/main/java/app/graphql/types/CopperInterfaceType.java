/*
 * Builds one Apollo InterfaceType at class load and exposes it through a companion getter.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class CopperInterfaceType {
    public static final CopperInterfaceTypeCompanion companion = new CopperInterfaceTypeCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

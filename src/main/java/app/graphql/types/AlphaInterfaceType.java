/*
 * Exposes an Apollo interface type, built from a decoded name with no supertypes, alongside a
 * provider instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class AlphaInterfaceType {
    public static final InterfaceTypeProvider04 factory = new InterfaceTypeProvider04();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

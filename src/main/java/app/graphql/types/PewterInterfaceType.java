/*
 * Exposes an Apollo interface type with no supertypes. RomeoObjectType takes its second interface
 * from this class's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PewterInterfaceType {
    public static final PewterInterfaceTypeHolder factory = new PewterInterfaceTypeHolder();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

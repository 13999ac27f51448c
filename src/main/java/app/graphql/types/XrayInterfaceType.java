/*
 * Exposes an Apollo interface type with no supertypes. Many object types here read an interface
 * through this class's provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class XrayInterfaceType {
    public static final InterfaceTypeProviderC factory = new InterfaceTypeProviderC();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

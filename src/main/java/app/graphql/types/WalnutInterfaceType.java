/*
 * Exposes an Apollo interface type built from a decoded name with no supertypes, next to its
 * holder instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class WalnutInterfaceType {
    public static final WalnutInterfaceTypeHolder factory = new WalnutInterfaceTypeHolder();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

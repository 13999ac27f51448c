/*
 * Pairs a NodeInterfaceType instance with an Apollo interface type built from a decoded name and
 * no supertypes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class EchoInterfaceType {
    public static final NodeInterfaceType factory = new NodeInterfaceType();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

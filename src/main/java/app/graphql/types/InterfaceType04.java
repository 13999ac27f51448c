/*
 * Holds a shared interface type, built once at class load from a decoded name, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType04 {
    public static final InterfaceTypeRefD companion = new InterfaceTypeRefD();
    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Holds a shared interface type built once at class load; its companion field is spelled
 * Companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType02 {
    public static final InterfaceTypeRefB Companion = new InterfaceTypeRefB();
    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

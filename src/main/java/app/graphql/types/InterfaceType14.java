/*
 * Builds one interface type from a decoded name when the class initializes, and exposes it
 * directly and through a companion object.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType14 {
    public static final InterfaceType14Companion companion = new InterfaceType14Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

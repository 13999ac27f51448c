/*
 * Builds one Apollo InterfaceType at class load from a decoded name, with a companion getter.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType09 {
    public static final InterfaceType09Companion companion = new InterfaceType09Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Holds an Apollo InterfaceType created once at class load and a companion that reads it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType10 {
    public static final InterfaceType10Companion companion = new InterfaceType10Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

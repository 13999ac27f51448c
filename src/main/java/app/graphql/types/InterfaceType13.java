/*
 * Builds an Apollo InterfaceType from a decoded name at class load, exposed via a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType13 {
    public static final InterfaceType13Companion companion = new InterfaceType13Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

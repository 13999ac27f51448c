/*
 * One Apollo InterfaceType, named by a decoded string, built at class load with a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType11 {
    public static final InterfaceType11Companion companion = new InterfaceType11Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

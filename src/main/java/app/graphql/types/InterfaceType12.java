/*
 * Declares an Apollo InterfaceType once at class load; the companion's type getter returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType12 {
    public static final InterfaceType12Companion companion = new InterfaceType12Companion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Defines a single interface type without super-interfaces, built once by its static field
 * initializer.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NoSupertypeInterfaceTypeTwo {
    public static final NoSupertypeInterfaceTypeTwoHolder companion = new NoSupertypeInterfaceTypeTwoHolder();

    public static final InterfaceType interfaceType = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

/*
 * Builds one schema interface type with no super-interfaces, once, during static class
 * initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class NoSupertypeInterfaceType {
    public static final InterfaceTypeHolderTN companion = new InterfaceTypeHolderTN();

    public static final InterfaceType interfaceType = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

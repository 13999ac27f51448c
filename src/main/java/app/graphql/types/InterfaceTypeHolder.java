/*
 * Builds one shared interface type when the class initializes, and offers it directly or through a
 * companion property that reads it lazily.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolder {
    public static final InterfaceTypeHolderCompanion companion = new InterfaceTypeHolderCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

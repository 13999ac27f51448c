/*
 * Builds one interface schema type from a decoded name at class load, and its companion instance's
 * getter reads it back.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class SilverInterfaceType {
    public static final SilverInterfaceTypeCompanion companion = new SilverInterfaceTypeCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

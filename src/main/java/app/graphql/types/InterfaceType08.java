/*
 * Holds a shared interface type, built once at class load from a decoded name, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType08 {
    public static final InterfaceTypeProvider03 companion = new InterfaceTypeProvider03();
    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

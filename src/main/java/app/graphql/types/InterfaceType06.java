/*
 * Holds a shared interface type, built once at class load from a decoded name, plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceType06 {
    public static final InterfaceTypeProvider01 companion = new InterfaceTypeProvider01();
    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

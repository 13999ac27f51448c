/*
 * Exposes an Apollo interface type built from a decoded name with no supertypes, beside an
 * InterfaceTypeBindingA instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ZincInterfaceType {
    public static final InterfaceTypeBindingA factory = new InterfaceTypeBindingA();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

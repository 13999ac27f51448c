/*
 * Builds one Apollo interface type when the class loads, with a decoded name and no parent
 * interfaces listed.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class InterfaceTypeHolder28 {
    public static final InterfaceTypeBindingB Companion = new InterfaceTypeBindingB();
    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

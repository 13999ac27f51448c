/*
 * Exposes an Apollo interface type with no supertypes. Several object types here take their
 * interface from this class's provider through getSchemaType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class VermilionInterfaceType {
    public static final VermilionInterfaceTypeHolder factory = new VermilionInterfaceTypeHolder();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

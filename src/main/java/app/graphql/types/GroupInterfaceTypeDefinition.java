/*
 * Builds an Apollo InterfaceType once from a decoded name; the companion's interfaceType getter
 * returns it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class GroupInterfaceTypeDefinition {
    public static final GroupInterfaceTypeDefinitionCompanion companion = new GroupInterfaceTypeDefinitionCompanion();

    public static final InterfaceType type = new InterfaceType.Builder(StringDecoder.decode("")).build();
}

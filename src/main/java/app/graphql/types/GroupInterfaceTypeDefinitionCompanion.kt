/*
 * interfaceType getter forwarding to GroupInterfaceTypeDefinition.type each time.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class GroupInterfaceTypeDefinitionCompanion {
    val interfaceType: InterfaceType
        get() = GroupInterfaceTypeDefinition.type
}

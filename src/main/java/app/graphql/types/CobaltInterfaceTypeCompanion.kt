/*
 * Getter returning CobaltInterfaceType.type; it stores nothing of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class CobaltInterfaceTypeCompanion {
    val type: InterfaceType
        get() = CobaltInterfaceType.type
}

/*
 * Getter returning CopperInterfaceType.type, so both routes share one instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class CopperInterfaceTypeCompanion {
    val type: InterfaceType
        get() = CopperInterfaceType.type
}

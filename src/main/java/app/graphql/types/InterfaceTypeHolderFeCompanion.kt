/*
 * A getter that forwards every read to InterfaceTypeHolderFe.type and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderFeCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolderFe.type
}

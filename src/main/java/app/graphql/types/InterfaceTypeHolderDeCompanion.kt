/*
 * A getter that forwards every read to InterfaceTypeHolderDe.type and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderDeCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolderDe.type
}

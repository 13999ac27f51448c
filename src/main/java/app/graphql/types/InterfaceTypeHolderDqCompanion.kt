/*
 * A getter that forwards every read to InterfaceTypeHolderDq.type and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderDqCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolderDq.type
}

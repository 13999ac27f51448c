/*
 * A getter that forwards every read to InterfaceTypeHolderEj.type and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderEjCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolderEj.type
}

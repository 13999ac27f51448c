/*
 * A getter that forwards every read to InterfaceTypeHolderF4.type and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderF4Companion {
    val type: InterfaceType
        get() = InterfaceTypeHolderF4.type
}

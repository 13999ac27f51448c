/*
 * A getter that forwards each read to InterfaceTypeHolderCl.type and keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderClCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolderCl.type
}

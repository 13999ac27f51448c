/*
 * A getter that returns InterfaceTypeHolder.type on every access, so it always sees that holder's
 * one instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderCompanion {
    val type: InterfaceType
        get() = InterfaceTypeHolder.type
}

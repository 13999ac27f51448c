/*
 * Exposes the interface type held by InterfaceType07, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProvider02 {
    val type: InterfaceType
        get() = InterfaceType07.type
}

/*
 * Exposes the interface type held by InterfaceType06, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProvider01 {
    val type: InterfaceType
        get() = InterfaceType06.type
}

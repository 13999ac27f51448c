/*
 * Exposes the interface type held by InterfaceType08, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProvider03 {
    val type: InterfaceType
        get() = InterfaceType08.type
}

/*
 * Exposes AlphaInterfaceType's interface type through the interfaceType getter, with no cached
 * copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProvider04 {
    val interfaceType: InterfaceType
        get() = AlphaInterfaceType.type
}

/*
 * type() is a function rather than a property, and each call returns the one static
 * ItemInterfaceType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class ItemInterfaceTypeCompanion {
    fun type(): InterfaceType = ItemInterfaceType.type
}

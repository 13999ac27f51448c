/*
 * A getter that returns Manufacturer.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class ManufacturerCompanion {
    val type: InterfaceType
        get() = Manufacturer.type
}

/*
 * Getter that returns TwoInterfaceTypeFour's static interface schema type, the same object on
 * every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class TwoInterfaceTypeFourCompanion {
    val interfaceType: InterfaceType
        get() = TwoInterfaceTypeFour.type
}

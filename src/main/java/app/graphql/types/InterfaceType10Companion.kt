/*
 * Forwards reads of type to InterfaceType10.type each time.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType10Companion {
    val type: InterfaceType
        get() = InterfaceType10.type
}

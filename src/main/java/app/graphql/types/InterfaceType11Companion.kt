/*
 * Getter that returns InterfaceType11.type, storing no copy itself.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType11Companion {
    val type: InterfaceType
        get() = InterfaceType11.type
}

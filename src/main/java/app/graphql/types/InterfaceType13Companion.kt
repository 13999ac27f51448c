/*
 * A property getter that reads InterfaceType13.type on every access and stores nothing itself.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType13Companion {
    val type: InterfaceType
        get() = InterfaceType13.type
}

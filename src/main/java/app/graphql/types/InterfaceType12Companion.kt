/*
 * type getter passing through to InterfaceType12.type on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType12Companion {
    val type: InterfaceType
        get() = InterfaceType12.type
}

/*
 * type getter returning InterfaceType09.type; no state is held here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType09Companion {
    val type: InterfaceType
        get() = InterfaceType09.type
}

/*
 * A getter that returns the single static InterfaceType14.type on each read, so every caller gets
 * the same instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceType14Companion {
    val type: InterfaceType
        get() = InterfaceType14.type
}

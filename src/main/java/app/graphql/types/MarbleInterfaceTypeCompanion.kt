/*
 * A getter that returns MarbleInterfaceType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class MarbleInterfaceTypeCompanion {
    val type: InterfaceType
        get() = MarbleInterfaceType.type
}

/*
 * A getter that returns ParentInterfaceType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class ParentInterfaceTypeCompanion {
    val type: InterfaceType
        get() = ParentInterfaceType.type
}

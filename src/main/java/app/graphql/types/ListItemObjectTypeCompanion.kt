/*
 * A getter that returns ListItemObjectType.type on every read and keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListItemObjectTypeCompanion {
    val type: ObjectType
        get() = ListItemObjectType.type
}

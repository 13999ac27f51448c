/*
 * A getter that returns ListItemType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListItemTypeCompanion {
    val type: ObjectType
        get() = ListItemType.type
}

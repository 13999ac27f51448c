/*
 * Exposes ListItemTypeHolder.type as listItemType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListItemTypeHolderCompanion {
    val listItemType: ObjectType
        get() = ListItemTypeHolder.type
}

/*
 * Gives instance access to the ObjectType stored on ItemType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor212 {
    fun getType(): ObjectType {
        return ItemType.objectType
    }
}

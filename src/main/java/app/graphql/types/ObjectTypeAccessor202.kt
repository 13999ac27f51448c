/*
 * Gives instance access to the ObjectType stored on LinkedObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor202 {
    fun objectType(): ObjectType {
        return LinkedObjectType.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on ListTypeHolder2.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor252 {
    fun getObjectType(): ObjectType {
        return ListTypeHolder2.objectType
    }
}

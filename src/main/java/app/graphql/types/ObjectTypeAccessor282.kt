/*
 * Gives instance access to the ObjectType held in the type property of QueryTypes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor282 {
    fun getObjectType(): ObjectType {
        return QueryTypes.type
    }
}

/*
 * Gives instance access to the ObjectType stored on ResolvedObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor232 {
    fun getObjectType(): ObjectType {
        return ResolvedObjectType.objectType
    }
}

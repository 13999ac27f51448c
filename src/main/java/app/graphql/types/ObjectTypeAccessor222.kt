/*
 * Gives instance access to the ObjectType stored on TargetObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor222 {
    fun getObjectType(): ObjectType {
        return TargetObjectType.objectType
    }
}

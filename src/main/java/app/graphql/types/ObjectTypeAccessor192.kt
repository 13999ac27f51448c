/*
 * Gives instance access to the ObjectType stored on AlphaObjectRef.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor192 {
    fun getObjectType(): ObjectType {
        return AlphaObjectRef.objectType
    }
}

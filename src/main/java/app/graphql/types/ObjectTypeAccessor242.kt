/*
 * Gives instance access to the ObjectType stored on SchemaObjectRef.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor242 {
    fun getObjectType(): ObjectType {
        return SchemaObjectRef.objectType
    }
}

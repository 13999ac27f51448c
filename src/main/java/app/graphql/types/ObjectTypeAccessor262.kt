/*
 * Gives instance access to the ObjectType stored on ReferencedSchemaType09.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor262 {
    fun getObjectType(): ObjectType {
        return ReferencedSchemaType09.objectType
    }
}

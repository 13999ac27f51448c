/*
 * Gives instance access to the ObjectType stored on ReferencedSchemaType11.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor272 {
    fun getObjectType(): ObjectType {
        return ReferencedSchemaType11.objectType
    }
}

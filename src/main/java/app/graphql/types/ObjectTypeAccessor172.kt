/*
 * Gives instance access to the ObjectType stored on InterfacedObjectTypes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor172 {
    fun getSchemaType(): ObjectType {
        return InterfacedObjectTypes.objectType
    }
}

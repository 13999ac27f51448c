/*
 * Returns the ObjectType read from ThreeInterfaceObjectTypeOne's objectType property, unchanged.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderU2 {
    fun getSchemaType(): ObjectType {
        return ThreeInterfaceObjectTypeOne.objectType
    }
}

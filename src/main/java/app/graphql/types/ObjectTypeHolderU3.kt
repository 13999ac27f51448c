/*
 * Returns the ObjectType read from FourInterfaceObjectTypeOne's objectType property, unchanged.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderU3 {
    fun getSchemaType(): ObjectType {
        return FourInterfaceObjectTypeOne.objectType
    }
}

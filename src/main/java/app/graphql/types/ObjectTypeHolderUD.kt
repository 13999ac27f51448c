/*
 * Returns the ObjectType read from TwoInterfaceObjectTypeOne's objectType property, unchanged.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderUD {
    fun getSchemaType(): ObjectType {
        return TwoInterfaceObjectTypeOne.objectType
    }
}

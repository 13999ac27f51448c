/*
 * Returns the ObjectType read from SingleInterfaceObjectTypeTwo's objectType property, unchanged.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderUA {
    fun getType(): ObjectType {
        return SingleInterfaceObjectTypeTwo.objectType
    }
}

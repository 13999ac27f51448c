/*
 * Returns the ObjectType read from ObjectTypeHolder48's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTG {
    fun getType(): ObjectType {
        return ObjectTypeHolder48.type
    }
}

/*
 * Returns the ObjectType read from ObjectTypeHolder45's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderT0 {
    fun getType(): ObjectType {
        return ObjectTypeHolder45.type
    }
}

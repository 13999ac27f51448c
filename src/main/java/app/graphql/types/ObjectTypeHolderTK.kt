/*
 * Returns the ObjectType read from ObjectTypeHolder51's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTK {
    fun getType(): ObjectType {
        return ObjectTypeHolder51.type
    }
}

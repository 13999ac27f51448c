/*
 * Returns the ObjectType read from ObjectTypeHolder50's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTJ {
    fun getType(): ObjectType {
        return ObjectTypeHolder50.type
    }
}

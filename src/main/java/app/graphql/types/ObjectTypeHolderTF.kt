/*
 * Returns the ObjectType read from ObjectTypeHolder47's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTF {
    fun getType(): ObjectType {
        return ObjectTypeHolder47.type
    }
}

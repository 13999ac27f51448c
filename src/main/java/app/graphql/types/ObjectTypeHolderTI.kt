/*
 * Returns the ObjectType read from ObjectTypeHolder49's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTI {
    fun getType(): ObjectType {
        return ObjectTypeHolder49.type
    }
}

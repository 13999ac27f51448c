/*
 * Returns the ObjectType read from ObjectTypeHolder37's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolder6 {
    fun getType(): ObjectType {
        return ObjectTypeHolder37.type
    }
}

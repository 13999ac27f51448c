/*
 * Returns the ObjectType read from ObjectTypeHolder36's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolder5 {
    fun getType(): ObjectType {
        return ObjectTypeHolder36.type
    }
}

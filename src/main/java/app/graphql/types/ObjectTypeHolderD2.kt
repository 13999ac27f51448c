/*
 * Returns the ObjectType read from ObjectTypeHolder42's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderD2 {
    fun getType(): ObjectType {
        return ObjectTypeHolder42.type
    }
}

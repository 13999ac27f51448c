/*
 * Returns the ObjectType read from ObjectTypeHolder39's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolder9 {
    fun getType(): ObjectType =
        ObjectTypeHolder39.type
}

/*
 * Returns the ObjectType read from ObjectTypeHolder35's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolder3 {
    fun getSchemaType(): ObjectType {
        return ObjectTypeHolder35.type
    }
}

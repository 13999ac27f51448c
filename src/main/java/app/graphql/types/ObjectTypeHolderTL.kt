/*
 * Returns the ObjectType read from ObjectTypeHolder52's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTL {
    fun getSchemaType(): ObjectType {
        return ObjectTypeHolder52.type
    }
}

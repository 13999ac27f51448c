/*
 * Returns the ObjectType read from ObjectTypeHolder40's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderA {
    fun getType(): ObjectType =
        ObjectTypeHolder40.type
}

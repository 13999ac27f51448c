package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Simple ObjectTypeHolder class
 */
class ObjectTypeHolderTL {
    fun getType(): ObjectType {
        return ObjectTypeHolder52.type
    }
}

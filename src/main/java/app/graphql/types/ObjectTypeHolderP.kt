/*
 * Returns the ObjectType read from ObjectTypeHolder44's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderP {
    fun getType(): ObjectType {
        return ObjectTypeHolder44.type
    }
}

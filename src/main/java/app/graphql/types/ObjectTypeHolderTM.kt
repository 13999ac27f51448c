/*
 * Returns the ObjectType read from SingleInterfaceObjectType's objectType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderTM {
    fun getSchemaType(): ObjectType {
        return SingleInterfaceObjectType.objectType
    }
}

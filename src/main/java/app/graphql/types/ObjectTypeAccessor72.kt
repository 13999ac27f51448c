/*
 * Gives instance access to the ObjectType stored on SingleInterfaceObjectTypeNine.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor72 {
    fun getSchemaType(): ObjectType {
        return SingleInterfaceObjectTypeNine.objectType
    }
}

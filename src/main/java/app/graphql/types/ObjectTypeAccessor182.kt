/*
 * Gives instance access to the ObjectType stored on SingleInterfaceObjectTypes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor182 {
    fun getSchemaType(): ObjectType {
        return SingleInterfaceObjectTypes.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on SingleInterfaceObjectTypeEight.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor110 {
    fun getSchemaType(): ObjectType {
        return SingleInterfaceObjectTypeEight.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on ThreeInterfaceObjectTypeTwo.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor62 {
    fun getSchemaType(): ObjectType {
        return ThreeInterfaceObjectTypeTwo.objectType
    }
}

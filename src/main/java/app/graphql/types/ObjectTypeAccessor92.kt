/*
 * Gives instance access to the ObjectType stored on ThreeInterfaceObjectTypeThree.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor92 {
    fun getSchemaType(): ObjectType {
        return ThreeInterfaceObjectTypeThree.objectType
    }
}

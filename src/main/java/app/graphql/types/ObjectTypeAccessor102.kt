/*
 * Gives instance access to the ObjectType stored on ThreeInterfaceObjectTypeFour.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor102 {
    fun getSchemaType(): ObjectType {
        return ThreeInterfaceObjectTypeFour.objectType
    }
}

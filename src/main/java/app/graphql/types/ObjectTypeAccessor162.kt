/*
 * Gives instance access to the ObjectType stored on PlainObjectTypesB.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor162 {
    fun getObjectType(): ObjectType {
        return PlainObjectTypesB.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on PlainObjectTypes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor142 {
    fun getType(): ObjectType {
        return PlainObjectTypes.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on BareObjectTypeTwenty.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor122 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeTwenty.objectType
    }
}

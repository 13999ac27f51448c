/*
 * Gives instance access to the ObjectType stored on BareObjectTypeTwentyOne.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor132 {
    fun getType(): ObjectType {
        return BareObjectTypeTwentyOne.objectType
    }
}

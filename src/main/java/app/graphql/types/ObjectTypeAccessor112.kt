/*
 * Gives instance access to the ObjectType stored on BareObjectTypeNineteen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor112 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeNineteen.objectType
    }
}

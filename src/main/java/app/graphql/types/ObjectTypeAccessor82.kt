/*
 * Gives instance access to the ObjectType stored on BareObjectTypeEighteen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor82 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeEighteen.objectType
    }
}

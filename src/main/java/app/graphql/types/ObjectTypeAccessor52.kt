/*
 * Gives instance access to the ObjectType stored on BareObjectTypeSeventeen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor52 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeSeventeen.objectType
    }
}

/*
 * Gives instance access to the ObjectType stored on BareObjectTypeSixteen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor42 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeSixteen.objectType
    }
}

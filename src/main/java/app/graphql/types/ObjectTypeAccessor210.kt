/*
 * Gives instance access to the ObjectType stored on BareObjectTypeFourteen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor210 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeFourteen.objectType
    }
}

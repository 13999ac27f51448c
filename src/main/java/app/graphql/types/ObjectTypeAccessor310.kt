/*
 * Gives instance access to the ObjectType stored on BareObjectTypeFifteen.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor310 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeFifteen.objectType
    }
}

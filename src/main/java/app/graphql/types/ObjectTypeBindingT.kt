/*
 * Returns the ObjectType kept in ObjectTypeHolder23.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingT {
    fun getObjectType(): ObjectType = ObjectTypeHolder23.type
}

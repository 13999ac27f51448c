/*
 * Returns the ObjectType held in ObjectTypeHolder19.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingP {
    fun getObjectType(): ObjectType = ObjectTypeHolder19.type
}

/*
 * Returns the ObjectType stored in ObjectTypeHolder14.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingL {
    fun getObjectType(): ObjectType = ObjectTypeHolder14.type
}

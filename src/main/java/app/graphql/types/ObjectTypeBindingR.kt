/*
 * Returns the ObjectType from ObjectTypeHolder21.type through a getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingR {
    fun getObjectType(): ObjectType = ObjectTypeHolder21.type
}

/*
 * Returns the ObjectType from ObjectTypeHolder27.type through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingX {
    fun getObjectType(): ObjectType = ObjectTypeHolder27.type
}

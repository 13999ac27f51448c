/*
 * Returns the ObjectType from ObjectTypeHolder12.type through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingJ {
    fun getObjectType(): ObjectType = ObjectTypeHolder12.type
}

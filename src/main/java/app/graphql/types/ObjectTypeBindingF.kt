/*
 * Returns the ObjectType from ObjectTypeHolder07.type through the getSchemaType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingF {
    fun getSchemaType(): ObjectType = ObjectTypeHolder07.type
}

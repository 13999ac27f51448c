/*
 * Returns the ObjectType held in ObjectTypeHolder30.type through getSchemaType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingZ {
    fun getSchemaType(): ObjectType = ObjectTypeHolder30.type
}

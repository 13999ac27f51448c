/*
 * Exposes the ObjectType in ObjectTypeHolder18.type through a getSchemaType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingO {
    fun getSchemaType(): ObjectType = ObjectTypeHolder18.type
}

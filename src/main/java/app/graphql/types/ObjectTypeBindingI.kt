/*
 * Hands out ObjectTypeHolder10.type, an ObjectType, through the getSchemaType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingI {
    fun getSchemaType(): ObjectType = ObjectTypeHolder10.type
}

/*
 * Exposes ObjectTypeHolder08.type as an ObjectType through a getSchemaType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingG {
    fun getSchemaType(): ObjectType = ObjectTypeHolder08.type
}

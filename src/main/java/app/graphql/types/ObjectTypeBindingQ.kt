/*
 * Hands out ObjectTypeHolder20.type, an ObjectType, through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingQ {
    fun getObjectType(): ObjectType = ObjectTypeHolder20.type
}

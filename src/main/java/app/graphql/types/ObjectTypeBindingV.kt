/*
 * Returns ObjectTypeHolder25.type, an ObjectType, through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingV {
    fun getObjectType(): ObjectType = ObjectTypeHolder25.type
}

/*
 * Exposes ObjectTypeHolder04.type, an ObjectType, through the getObjectType instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingC {
    fun getObjectType(): ObjectType = ObjectTypeHolder04.type
}

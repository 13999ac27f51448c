/*
 * Exposes ObjectTypeHolder22.type as an ObjectType through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingS {
    fun getObjectType(): ObjectType = ObjectTypeHolder22.type
}

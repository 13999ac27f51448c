/*
 * Exposes the ObjectType held in ObjectTypeHolder31.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingAa {
    fun getObjectType(): ObjectType = ObjectTypeHolder31.type
}

/*
 * Exposes the ObjectType stored in ObjectTypeHolder26.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingW {
    fun getObjectType(): ObjectType = ObjectTypeHolder26.type
}

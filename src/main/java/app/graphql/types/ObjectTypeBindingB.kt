/*
 * Returns the ObjectType stored in ObjectTypeHolder02.type from getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingB {
    fun getObjectType(): ObjectType = ObjectTypeHolder02.type
}

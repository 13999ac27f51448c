/*
 * Hands out ObjectTypeHolder33.type as an ObjectType through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingAc {
    fun getObjectType(): ObjectType = ObjectTypeHolder33.type
}

/*
 * Hands out ObjectTypeHolder29.type as an ObjectType through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingY {
    fun getObjectType(): ObjectType = ObjectTypeHolder29.type
}

/*
 * Returns ObjectTypeHolder05.type as an ObjectType through the getType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingD {
    fun getType(): ObjectType = ObjectTypeHolder05.type
}

/*
 * Returns ObjectTypeHolder17.type as an ObjectType through the getObjectType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingN {
    fun getObjectType(): ObjectType = ObjectTypeHolder17.type
}

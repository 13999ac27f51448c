/*
 * Returns ObjectTypeHolder32.type, a shared ObjectType, through the getType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingAb {
    fun getType(): ObjectType = ObjectTypeHolder32.type
}

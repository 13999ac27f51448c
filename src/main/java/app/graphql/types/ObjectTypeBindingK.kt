/*
 * Exposes ObjectTypeHolder13.type as an ObjectType through the getType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingK {
    fun getType(): ObjectType = ObjectTypeHolder13.type
}

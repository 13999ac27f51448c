/*
 * Gives instances ObjectTypeHolder16.type, an ObjectType, through a getType method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingM {
    fun getType(): ObjectType = ObjectTypeHolder16.type
}

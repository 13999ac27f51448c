/*
 * Gives instances the ObjectType held in ObjectTypeHolder06.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingE {
    fun getObjectType(): ObjectType = ObjectTypeHolder06.type
}

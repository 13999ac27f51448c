/*
 * Gives instances the ObjectType in ObjectTypeHolder24.type through getObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingU {
    fun getObjectType(): ObjectType = ObjectTypeHolder24.type
}

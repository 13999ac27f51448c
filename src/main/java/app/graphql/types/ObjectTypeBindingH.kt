/*
 * Returns the ObjectType kept in ObjectTypeHolder09.type through getSchemaType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

public class ObjectTypeBindingH {
    fun getSchemaType(): ObjectType = ObjectTypeHolder09.type
}

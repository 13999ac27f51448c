/*
 * Gives instance access to the ObjectType stored on PlainObjectTypesAlt.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor152 {
    fun getSchemaType(): ObjectType {
        return PlainObjectTypesAlt.objectType
    }
}

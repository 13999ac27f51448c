/*
 * Exposes AmberObjectType.type as an Apollo ObjectType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider1 {
    fun getType(): ObjectType = AmberObjectType.type
}

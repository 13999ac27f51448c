/*
 * Exposes DuskObjectType.type as an Apollo ObjectType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProviderB {
    fun getObjectType(): ObjectType = DuskObjectType.type
}

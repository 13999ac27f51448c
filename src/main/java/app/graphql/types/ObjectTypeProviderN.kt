/*
 * Exposes CobaltObjectType.type as an Apollo ObjectType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProviderN {
    fun getObjectType(): ObjectType = CobaltObjectType.type
}

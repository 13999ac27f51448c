/*
 * Exposes the object type held by AlphaObjectType, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider26 {
    val type: ObjectType
        get() = AlphaObjectType.type
}

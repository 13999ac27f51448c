/*
 * Exposes the object type held by ObjectType1Iface12, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider15 {
    val type: ObjectType
        get() = ObjectType1Iface12.type
}

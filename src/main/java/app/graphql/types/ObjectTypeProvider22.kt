/*
 * Exposes the object type held by ObjectType1Iface15, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider22 {
    val type: ObjectType
        get() = ObjectType1Iface15.type
}

/*
 * Exposes the object type held by ObjectType0Iface17, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider23 {
    val type: ObjectType
        get() = ObjectType0Iface17.type
}

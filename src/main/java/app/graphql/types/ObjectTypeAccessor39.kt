/*
 * Exposes ObjectType1Iface02.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor39 {
    val schemaType: ObjectType
        get() = ObjectType1Iface02.type
}

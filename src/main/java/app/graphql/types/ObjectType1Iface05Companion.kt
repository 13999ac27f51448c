/*
 * Exposes ObjectType1Iface05.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectType1Iface05Companion {
    val schemaType: ObjectType
        get() = ObjectType1Iface05.type
}

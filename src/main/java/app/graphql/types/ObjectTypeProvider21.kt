/*
 * Exposes ObjectType4Iface01's object type through the schemaType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider21 {
    val schemaType: ObjectType
        get() = ObjectType4Iface01.type
}

/*
 * Exposes ObjectType2Iface07's object type through the schemaType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider17 {
    val schemaType: ObjectType
        get() = ObjectType2Iface07.type
}

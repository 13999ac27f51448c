/*
 * Exposes ObjectType2Iface05's object type through the schemaType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider12 {
    val schemaType: ObjectType
        get() = ObjectType2Iface05.type
}

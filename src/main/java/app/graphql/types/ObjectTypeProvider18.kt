/*
 * Exposes ObjectType3Iface02's object type through the schemaType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider18 {
    val schemaType: ObjectType
        get() = ObjectType3Iface02.type
}

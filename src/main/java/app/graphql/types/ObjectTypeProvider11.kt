/*
 * Exposes ObjectType0Iface16's object type through the objectType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider11 {
    val objectType: ObjectType
        get() = ObjectType0Iface16.type
}

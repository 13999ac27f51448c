/*
 * Exposes ObjectType0Iface12's object type through the objectType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider07 {
    val objectType: ObjectType
        get() = ObjectType0Iface12.type
}

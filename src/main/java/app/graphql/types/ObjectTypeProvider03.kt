/*
 * Exposes ObjectType0Iface09's object type through the objectType getter, with no cached copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider03 {
    val objectType: ObjectType
        get() = ObjectType0Iface09.type
}

/*
 * A getter that returns ObjectType1Iface01.type on every read and stores nothing itself.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor38 {
    val type: ObjectType
        get() = ObjectType1Iface01.type
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider07 {
    val type: ObjectType
        get() = ObjectType0Iface12.type
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor172 {
    fun getObjectType(): ObjectType {
        return InterfacedObjectTypes.objectType
    }
}

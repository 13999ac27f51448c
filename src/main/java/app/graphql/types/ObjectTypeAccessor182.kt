package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor182 {
    fun getObjectType(): ObjectType {
        return SingleInterfaceObjectTypes.objectType
    }
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor110 {
    fun getObjectType(): ObjectType {
        return SingleInterfaceObjectTypeEight.objectType
    }
}

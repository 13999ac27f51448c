package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor202 {
    fun getObjectType(): ObjectType {
        return LinkedObjectType.objectType
    }
}

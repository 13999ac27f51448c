package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAccessor132 {
    fun getObjectType(): ObjectType {
        return BareObjectTypeTwentyOne.objectType
    }
}

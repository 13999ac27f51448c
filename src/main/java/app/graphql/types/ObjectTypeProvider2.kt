package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProvider2 {
    fun getObjectType(): ObjectType = QuebecObjectType.type
}

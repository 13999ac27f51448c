package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeProviderA {
    fun getObjectType(): ObjectType = WhiskeyObjectType.type
}

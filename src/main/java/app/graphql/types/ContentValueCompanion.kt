package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ContentValueCompanion {
    fun type(): ObjectType = ContentValue.type
}

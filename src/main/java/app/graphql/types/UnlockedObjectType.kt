package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

// The schema type of an unlocked achievement's status, which the achievements list tells apart by typename.
class UnlockedObjectType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()

    companion object {
        val instance = UnlockedObjectType()
    }
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ActionCompanion {
    val type: ObjectType
        get() = Action.type
}

/*
 * A getter that returns ObjectTypeHolderCm.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderCmCompanion {
    val type: ObjectType
        get() = ObjectTypeHolderCm.type
}

/*
 * A getter that returns ObjectTypeHolderCj.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderCjCompanion {
    val type: ObjectType
        get() = ObjectTypeHolderCj.type
}

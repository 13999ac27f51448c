/*
 * A getter that returns ObjectTypeHolderG1.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderG1Companion {
    val type: ObjectType
        get() = ObjectTypeHolderG1.type
}

/*
 * A getter that returns ObjectTypeHolderFa.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderFaCompanion {
    val type: ObjectType
        get() = ObjectTypeHolderFa.type
}

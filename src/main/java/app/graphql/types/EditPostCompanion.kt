/*
 * Getter that returns EditPost.type, the same object on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EditPostCompanion {
    val type: ObjectType
        get() = EditPost.type
}

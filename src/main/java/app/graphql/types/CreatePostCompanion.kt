/*
 * Getter that returns CreatePost.type, the single static instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CreatePostCompanion {
    val type: ObjectType
        get() = CreatePost.type
}

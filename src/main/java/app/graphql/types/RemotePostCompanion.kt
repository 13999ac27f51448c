/*
 * Getter that returns RemotePost's static object schema type on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RemotePostCompanion {
    val type: ObjectType
        get() = RemotePost.type
}

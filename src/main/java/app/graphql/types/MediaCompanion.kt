/*
 * A getter that returns Media.type on every read and keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MediaCompanion {
    val type: ObjectType
        get() = Media.type
}

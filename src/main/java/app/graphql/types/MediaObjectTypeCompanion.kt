/*
 * A getter that returns MediaObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MediaObjectTypeCompanion {
    val type: ObjectType
        get() = MediaObjectType.type
}

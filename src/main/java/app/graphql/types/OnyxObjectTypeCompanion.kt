/*
 * A getter that returns OnyxObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class OnyxObjectTypeCompanion {
    val type: ObjectType
        get() = OnyxObjectType.type
}

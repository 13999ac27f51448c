/*
 * A getter that returns NestedObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class NestedObjectTypeCompanion {
    val type: ObjectType
        get() = NestedObjectType.type
}

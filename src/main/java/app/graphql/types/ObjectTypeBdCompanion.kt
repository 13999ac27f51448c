/*
 * Exposes ObjectTypeBd.type as schemaType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeBdCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeBd.type
}

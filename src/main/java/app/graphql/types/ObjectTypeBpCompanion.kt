/*
 * Exposes ObjectTypeBp.type as schemaType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeBpCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeBp.type
}

/*
 * Exposes ObjectTypeAi.type as schemaType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeAiCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeAi.type
}

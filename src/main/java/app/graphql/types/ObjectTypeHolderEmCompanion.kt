/*
 * Exposes ObjectTypeHolderEm.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderEmCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderEm.type
}

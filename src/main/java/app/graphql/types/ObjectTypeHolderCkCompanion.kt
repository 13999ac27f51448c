/*
 * Exposes ObjectTypeHolderCk.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderCkCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderCk.type
}

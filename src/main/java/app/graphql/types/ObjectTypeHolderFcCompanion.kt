/*
 * Exposes ObjectTypeHolderFc.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderFcCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderFc.type
}

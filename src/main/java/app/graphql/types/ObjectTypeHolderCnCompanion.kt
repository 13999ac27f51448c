/*
 * Exposes ObjectTypeHolderCn.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderCnCompanion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderCn.type
}

/*
 * Exposes ObjectTypeHolderF3.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderF3Companion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderF3.type
}

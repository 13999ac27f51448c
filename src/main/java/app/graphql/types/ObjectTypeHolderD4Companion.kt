/*
 * Exposes ObjectTypeHolderD4.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderD4Companion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderD4.type
}

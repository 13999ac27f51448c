/*
 * Exposes ObjectTypeHolderD3.type as schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderD3Companion {
    val schemaType: ObjectType
        get() = ObjectTypeHolderD3.type
}

/*
 * Exposes ObjectTypeHolderF9.type as objectType, and reads the static field on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeHolderF9Companion {
    val objectType: ObjectType
        get() = ObjectTypeHolderF9.type
}

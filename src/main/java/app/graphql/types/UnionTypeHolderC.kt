/*
 * Returns the UnionType read from UnionTypeHolder41's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolderC {
    fun getType(): UnionType =
        UnionTypeHolder41.type
}

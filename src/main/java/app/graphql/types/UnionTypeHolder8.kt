/*
 * Returns the UnionType read from UnionTypeHolder38's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolder8 {
    fun getType(): UnionType {
        return UnionTypeHolder38.type
    }
}

/*
 * Returns the UnionType read from ThreeMemberUnionTypeTwo's unionType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolderUB {
    fun getType(): UnionType {
        return ThreeMemberUnionTypeTwo.unionType
    }
}

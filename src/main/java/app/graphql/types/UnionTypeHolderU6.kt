/*
 * Returns the UnionType read from TwoMemberUnionTypeTwo's unionType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolderU6 {
    fun getType(): UnionType {
        return TwoMemberUnionTypeTwo.unionType
    }
}

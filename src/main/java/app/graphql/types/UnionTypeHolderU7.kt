/*
 * Returns the UnionType read from TwoMemberUnionTypeThree's unionType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolderU7 {
    fun getType(): UnionType {
        return TwoMemberUnionTypeThree.unionType
    }
}

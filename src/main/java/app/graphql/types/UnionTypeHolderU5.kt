/*
 * Returns the UnionType read from TwoMemberUnionTypeOne's unionType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolderU5 {
    fun getType(): UnionType {
        return TwoMemberUnionTypeOne.unionType
    }
}

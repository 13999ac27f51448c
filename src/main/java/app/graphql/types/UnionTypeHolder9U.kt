/*
 * Returns the UnionType read from ThreeMemberUnionTypeOne's unionType property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Simple UnionTypeHolder class
 */
class UnionTypeHolder9U {
    fun unionType(): UnionType {
        return ThreeMemberUnionTypeOne.unionType
    }
}

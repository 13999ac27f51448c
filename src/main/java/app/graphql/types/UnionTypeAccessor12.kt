/*
 * Gives instance access to the UnionType stored on UnionTypes.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeAccessor12 {
    fun getUnionType(): UnionType {
        return UnionTypes.unionType
    }
}

/*
 * Gives instance access to the UnionType stored on ListTypeHolder.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeAccessor22 {
    fun getType(): UnionType {
        return ListTypeHolder.unionType
    }
}

/*
 * Returns the UnionType read from UnionTypeHolder43's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeHolderH {
    fun getType(): UnionType = UnionTypeHolder43.type
}

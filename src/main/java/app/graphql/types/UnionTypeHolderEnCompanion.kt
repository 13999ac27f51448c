/*
 * Getter that returns UnionTypeHolderEn's union schema type, read afresh on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeHolderEnCompanion {
    val type: UnionType
        get() = UnionTypeHolderEn.type
}

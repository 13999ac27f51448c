/*
 * A getter that returns ItemUnionType.type on each read, without caching it here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ItemUnionTypeCompanion {
    val type: UnionType
        get() = ItemUnionType.type
}

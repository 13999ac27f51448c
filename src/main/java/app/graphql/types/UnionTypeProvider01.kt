/*
 * Exposes the union type held by UnionType03, read again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider01 {
    val type: UnionType
        get() = UnionType03.type
}

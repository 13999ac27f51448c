/*
 * Getter that returns ResultUnion's static union schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ResultUnionCompanion {
    val type: UnionType
        get() = ResultUnion.type
}

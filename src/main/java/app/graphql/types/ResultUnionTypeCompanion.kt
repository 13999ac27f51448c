/*
 * Getter that returns ResultUnionType's static union schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ResultUnionTypeCompanion {
    val type: UnionType
        get() = ResultUnionType.type
}

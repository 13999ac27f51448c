/*
 * Exposes NestedUnionTypeHolder.type as nestedUnionType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class NestedUnionTypeHolderCompanion {
    val nestedUnionType: UnionType
        get() = NestedUnionTypeHolder.type
}

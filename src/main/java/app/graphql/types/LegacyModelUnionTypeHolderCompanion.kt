/*
 * Exposes LegacyModelUnionTypeHolder.type as legacyModelUnionType, and reads the static field on
 * every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class LegacyModelUnionTypeHolderCompanion {
    val legacyModelUnionType: UnionType
        get() = LegacyModelUnionTypeHolder.type
}

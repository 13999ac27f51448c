/*
 * Getter reading ContentUnionType.type; it keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ContentUnionTypeCompanion {
    val type: UnionType
        get() = ContentUnionType.type
}

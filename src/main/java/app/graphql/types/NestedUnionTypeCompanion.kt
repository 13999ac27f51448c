/*
 * Each call to type() returns the single static NestedUnionType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class NestedUnionTypeCompanion {
    fun type(): UnionType = NestedUnionType.type
}

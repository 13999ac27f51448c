/*
 * Each call to type() returns the single static ProfileUnionType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ProfileUnionTypeCompanion {
    fun type(): UnionType = ProfileUnionType.type
}

/*
 * Exposes SierraUnionType.type as an Apollo UnionType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider6 {
    fun getType(): UnionType = SierraUnionType.type
}

/*
 * Exposes UniformUnionType.type as an Apollo UnionType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider8 {
    fun type(): UnionType = UniformUnionType.type
}

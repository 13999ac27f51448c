/*
 * Exposes PapaUnionType.type as an Apollo UnionType through an instance method.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider {
    fun type(): UnionType = PapaUnionType.type
}

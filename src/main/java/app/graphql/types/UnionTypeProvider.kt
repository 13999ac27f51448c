package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider {
    fun getUnionType(): UnionType = PapaUnionType.type
}

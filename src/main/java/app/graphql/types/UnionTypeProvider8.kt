package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeProvider8 {
    fun getUnionType(): UnionType = UniformUnionType.type
}

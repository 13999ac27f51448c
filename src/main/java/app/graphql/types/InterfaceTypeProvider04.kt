package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProvider04 {
    val type: InterfaceType
        get() = AlphaInterfaceType.type
}

package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeHolderTN {
    fun getInterfaceType(): InterfaceType {
        return NoSupertypeInterfaceType.interfaceType
    }
}

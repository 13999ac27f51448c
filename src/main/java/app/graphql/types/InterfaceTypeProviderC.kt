package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class InterfaceTypeProviderC {
    fun getInterfaceType(): InterfaceType = XrayInterfaceType.type
}

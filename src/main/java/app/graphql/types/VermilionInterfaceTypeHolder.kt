package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class VermilionInterfaceTypeHolder {
  val interfaceType: InterfaceType
    get() = VermilionInterfaceType.type
}

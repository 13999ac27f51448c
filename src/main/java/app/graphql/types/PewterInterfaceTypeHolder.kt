package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class PewterInterfaceTypeHolder {
  val interfaceType: InterfaceType
    get() = PewterInterfaceType.type
}

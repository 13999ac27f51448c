/*
 * Exposes PewterInterfaceType's InterfaceType through a getter that rereads it on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class PewterInterfaceTypeHolder {
  val type: InterfaceType
    get() = PewterInterfaceType.type
}

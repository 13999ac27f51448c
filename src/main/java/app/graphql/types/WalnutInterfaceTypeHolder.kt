/*
 * Exposes WalnutInterfaceType's InterfaceType through a getter with no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class WalnutInterfaceTypeHolder {
  val type: InterfaceType
    get() = WalnutInterfaceType.type
}

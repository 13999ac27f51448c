/*
 * Returns the interface type EchoInterfaceType.type through an instance getter, adding no logic.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class NodeInterfaceType {
  fun getType(): InterfaceType {
    return EchoInterfaceType.type
  }
}

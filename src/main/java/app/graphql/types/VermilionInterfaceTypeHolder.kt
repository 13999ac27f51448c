/*
 * Gives VermilionInterfaceType's InterfaceType as schemaType, reading it on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class VermilionInterfaceTypeHolder {
  val schemaType: InterfaceType
    get() = VermilionInterfaceType.type
}

/*
 * Hands out GarnetObjectType's ObjectType, looked up again on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GarnetObjectTypeHolder {
  val type: ObjectType
    get() = GarnetObjectType.type
}

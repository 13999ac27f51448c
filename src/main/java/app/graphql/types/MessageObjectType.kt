/*
 * Returns KiloObjectType.type from an instance getter, holding no state of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MessageObjectType {
  fun getObjectType(): ObjectType {
    return KiloObjectType.type
  }
}

/*
 * Hands back OscarObjectType.type from an instance getter; nothing is stored or computed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TagObjectType {
  fun getType(): ObjectType {
    return OscarObjectType.type
  }
}

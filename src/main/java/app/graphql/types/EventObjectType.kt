/*
 * Hands back IndiaObjectType.type through an instance getter; nothing is stored or computed here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EventObjectType {
  fun getObjectType(): ObjectType {
    return IndiaObjectType.type
  }
}

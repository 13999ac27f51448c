/*
 * Hands back FoxtrotObjectType.type through an instance getter; nothing is stored or computed.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PhotoObjectType {
  fun getType(): ObjectType {
    return FoxtrotObjectType.type
  }
}

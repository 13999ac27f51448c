/*
 * Returns GolfObjectType.type from an instance getter, holding no state or logic.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class VideoObjectType {
  fun getObjectType(): ObjectType {
    return GolfObjectType.type
  }
}

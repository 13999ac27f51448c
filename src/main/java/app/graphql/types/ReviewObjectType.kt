/*
 * Returns MikeObjectType.type through an instance getter, with no state or logic.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ReviewObjectType {
  fun getObjectType(): ObjectType {
    return MikeObjectType.type
  }
}

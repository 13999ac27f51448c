/*
 * Returns CharlieObjectType.type from an instance getter, with no state or logic.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PostObjectType {
  fun getObjectType(): ObjectType {
    return CharlieObjectType.type
  }
}

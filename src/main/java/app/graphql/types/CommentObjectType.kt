/*
 * Returns DeltaObjectType.type from an instance getter, with no state or logic of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CommentObjectType {
  fun getType(): ObjectType {
    return DeltaObjectType.type
  }
}

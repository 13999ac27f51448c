package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class CommentObjectType {
  fun getObjectType(): ObjectType {
    return CommentTypeHolder.type
  }
}

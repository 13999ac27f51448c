package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TagObjectType {
  fun getObjectType(): ObjectType {
    return TagTypeHolder.type
  }
}

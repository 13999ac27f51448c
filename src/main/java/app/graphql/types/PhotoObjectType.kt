package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PhotoObjectType {
  fun getObjectType(): ObjectType {
    return PhotoTypeHolder.type
  }
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LinkObjectType {
  fun getObjectType(): ObjectType {
    return LinkTypeHolder.type
  }
}

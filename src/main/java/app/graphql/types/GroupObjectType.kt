package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GroupObjectType {
  fun getObjectType(): ObjectType {
    return GroupTypeHolder.type
  }
}

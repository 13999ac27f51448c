package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class IvoryObjectTypeHolder {
  val objectType: ObjectType
    get() = IvoryObjectType.type
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class KelpObjectTypeHolder {
  val objectType: ObjectType
    get() = KelpObjectType.type
}

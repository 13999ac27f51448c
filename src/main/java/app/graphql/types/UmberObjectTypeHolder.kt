package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UmberObjectTypeHolder {
  val objectType: ObjectType
    get() = UmberObjectType.type
}

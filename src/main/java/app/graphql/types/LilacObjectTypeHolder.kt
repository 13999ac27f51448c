package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LilacObjectTypeHolder {
  val objectType: ObjectType
    get() = LilacObjectType.type
}

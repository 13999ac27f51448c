package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class XanthicObjectTypeHolder {
  val objectType: ObjectType
    get() = XanthicObjectType.type
}

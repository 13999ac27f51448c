package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class OliveObjectTypeHolder {
  val objectType: ObjectType
    get() = OliveObjectType.type
}

package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TealObjectTypeHolder {
  val objectType: ObjectType
    get() = TealObjectType.type
}

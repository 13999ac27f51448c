package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class HazelObjectTypeHolder {
  val objectType: ObjectType
    get() = HazelObjectType.type
}

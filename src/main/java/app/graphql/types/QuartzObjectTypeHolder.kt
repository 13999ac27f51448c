package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QuartzObjectTypeHolder {
  val objectType: ObjectType
    get() = QuartzObjectType.type
}

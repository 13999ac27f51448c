package app.graphql.types

class BareObjectTypeSixHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeSix.objectType
}

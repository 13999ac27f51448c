package app.graphql.types

class TwoInterfaceObjectTypeFourHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeFour.objectType
}

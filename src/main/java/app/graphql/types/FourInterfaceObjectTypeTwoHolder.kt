package app.graphql.types

class FourInterfaceObjectTypeTwoHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.FourInterfaceObjectTypeTwo.objectType
}

package app.graphql.types

class ThreeMemberUnionTypeThreeHolder {
  fun getType():
      com.apollographql.apollo3.api.UnionType =
      app.graphql.types.ThreeMemberUnionTypeThree.unionType
}

/*
 * Returns the UnionType stored in ThreeMemberUnionTypeFour's unionType property.
 */
package app.graphql.types

class ThreeMemberUnionTypeFourHolder {
  fun getType():
      com.apollographql.apollo3.api.UnionType =
      app.graphql.types.ThreeMemberUnionTypeFour.unionType
}

/*
 * getUnionType returns the UnionType stored in ThreeMemberUnionTypeThree's unionType property.
 */
package app.graphql.types

class ThreeMemberUnionTypeThreeHolder {
  fun getUnionType():
      com.apollographql.apollo3.api.UnionType =
      app.graphql.types.ThreeMemberUnionTypeThree.unionType
}

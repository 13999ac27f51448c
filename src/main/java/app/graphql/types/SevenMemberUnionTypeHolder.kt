/*
 * Returns the UnionType stored in SevenMemberUnionType's unionType property.
 */
package app.graphql.types

class SevenMemberUnionTypeHolder {
  fun getType():
      com.apollographql.apollo3.api.UnionType = app.graphql.types.SevenMemberUnionType.unionType
}

/*
 * Returns the UnionType stored in TenMemberUnionType's unionType property.
 */
package app.graphql.types

class TenMemberUnionTypeHolder {
  fun getType():
      com.apollographql.apollo3.api.UnionType = app.graphql.types.TenMemberUnionType.unionType
}

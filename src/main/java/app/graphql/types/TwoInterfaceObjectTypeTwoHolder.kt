/*
 * Returns the ObjectType stored in TwoInterfaceObjectTypeTwo's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeTwoHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType
      = app.graphql.types.TwoInterfaceObjectTypeTwo.objectType
}

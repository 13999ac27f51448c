/*
 * Returns the ObjectType stored in TwoInterfaceObjectTypeSeven's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeSevenHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeSeven.objectType
}

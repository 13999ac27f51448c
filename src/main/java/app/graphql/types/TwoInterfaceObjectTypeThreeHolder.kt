/*
 * Returns the ObjectType stored in TwoInterfaceObjectTypeThree's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeThreeHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeThree.objectType
}

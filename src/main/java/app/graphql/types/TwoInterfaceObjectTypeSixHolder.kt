/*
 * Returns the ObjectType stored in TwoInterfaceObjectTypeSix's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeSixHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeSix.objectType
}

/*
 * getSchemaType returns the ObjectType stored in TwoInterfaceObjectTypeFour's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeFourHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeFour.objectType
}

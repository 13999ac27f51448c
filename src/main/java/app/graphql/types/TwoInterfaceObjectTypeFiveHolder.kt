/*
 * getSchemaType returns the ObjectType stored in TwoInterfaceObjectTypeFive's objectType property.
 */
package app.graphql.types

class TwoInterfaceObjectTypeFiveHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.TwoInterfaceObjectTypeFive.objectType
}

/*
 * getSchemaType returns the ObjectType stored in FourInterfaceObjectTypeTwo's objectType property.
 */
package app.graphql.types

class FourInterfaceObjectTypeTwoHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.FourInterfaceObjectTypeTwo.objectType
}

/*
 * getSchemaType returns the ObjectType stored in SingleInterfaceObjectTypeSix's objectType
 * property.
 */
package app.graphql.types

class SingleInterfaceObjectTypeSixHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.SingleInterfaceObjectTypeSix.objectType
}

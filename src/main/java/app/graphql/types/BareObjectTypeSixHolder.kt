/*
 * getSchemaType returns the ObjectType stored in BareObjectTypeSix's objectType property.
 */
package app.graphql.types

class BareObjectTypeSixHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeSix.objectType
}

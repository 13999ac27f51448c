/*
 * getSchemaType returns the ObjectType stored in BareObjectTypeNine's objectType property.
 */
package app.graphql.types

class BareObjectTypeNineHolder {
  fun getSchemaType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeNine.objectType
}

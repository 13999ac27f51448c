/*
 * Returns the ObjectType stored in BareObjectTypeTen's objectType property.
 */
package app.graphql.types

class BareObjectTypeTenHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeTen.objectType
}

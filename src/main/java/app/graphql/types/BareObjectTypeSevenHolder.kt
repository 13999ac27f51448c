/*
 * Returns the ObjectType stored in BareObjectTypeSeven's objectType property.
 */
package app.graphql.types

class BareObjectTypeSevenHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeSeven.objectType
}

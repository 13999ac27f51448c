/*
 * Returns the ObjectType stored in BareObjectTypeTwo's objectType property.
 */
package app.graphql.types

class BareObjectTypeTwoHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeTwo.objectType
}

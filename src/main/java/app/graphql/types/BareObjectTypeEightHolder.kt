/*
 * Returns the ObjectType stored in BareObjectTypeEight's objectType property.
 */
package app.graphql.types

class BareObjectTypeEightHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeEight.objectType
}

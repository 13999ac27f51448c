/*
 * Returns the ObjectType stored in BareObjectTypeThree's objectType property.
 */
package app.graphql.types

class BareObjectTypeThreeHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeThree.objectType
}

/*
 * Returns the ObjectType stored in BareObjectTypeEleven's objectType property.
 */
package app.graphql.types

class BareObjectTypeElevenHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeEleven.objectType
}

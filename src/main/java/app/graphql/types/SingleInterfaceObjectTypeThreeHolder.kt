/*
 * Returns the ObjectType stored in SingleInterfaceObjectTypeThree's objectType property.
 */
package app.graphql.types

class SingleInterfaceObjectTypeThreeHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.SingleInterfaceObjectTypeThree.objectType
}

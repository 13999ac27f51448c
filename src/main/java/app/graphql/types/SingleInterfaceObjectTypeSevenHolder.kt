/*
 * getObjectType returns the ObjectType stored in SingleInterfaceObjectTypeSeven's objectType
 * property.
 */
package app.graphql.types

class SingleInterfaceObjectTypeSevenHolder {
  fun getObjectType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.SingleInterfaceObjectTypeSeven.objectType
}

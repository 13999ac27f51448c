/*
 * Returns the ObjectType stored in SingleInterfaceObjectTypeFour's objectType property.
 */
package app.graphql.types

class SingleInterfaceObjectTypeFourHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.SingleInterfaceObjectTypeFour.objectType
}

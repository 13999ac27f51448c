/*
 * Returns the ObjectType stored in SingleInterfaceObjectTypeFive's objectType property.
 */
package app.graphql.types

class SingleInterfaceObjectTypeFiveHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.SingleInterfaceObjectTypeFive.objectType
}

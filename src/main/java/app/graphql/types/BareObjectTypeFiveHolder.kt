/*
 * Returns the ObjectType stored in BareObjectTypeFive's objectType property.
 */
package app.graphql.types

class BareObjectTypeFiveHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeFive.objectType
}

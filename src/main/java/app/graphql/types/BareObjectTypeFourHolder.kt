/*
 * Returns the ObjectType stored in BareObjectTypeFour's type property, not objectType.
 */
package app.graphql.types

class BareObjectTypeFourHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeFour.type
}

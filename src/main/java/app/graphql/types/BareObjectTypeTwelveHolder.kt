/*
 * Returns the ObjectType stored in BareObjectTypeTwelve's objectType property.
 */
package app.graphql.types

class BareObjectTypeTwelveHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeTwelve.objectType
}

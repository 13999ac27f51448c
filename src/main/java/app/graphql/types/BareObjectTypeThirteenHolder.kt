/*
 * Returns the ObjectType stored in BareObjectTypeThirteen's objectType property.
 */
package app.graphql.types

class BareObjectTypeThirteenHolder {
  fun getType(): com.apollographql.apollo3.api.ObjectType =
      app.graphql.types.BareObjectTypeThirteen.objectType
}

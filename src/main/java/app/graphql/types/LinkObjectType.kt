/*
 * Exposes HotelObjectType.type through getSchemaType, with nothing stored or computed here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LinkObjectType {
  fun getSchemaType(): ObjectType {
    return HotelObjectType.type
  }
}

/*
 * Exposes LimaObjectType.type through getSchemaType, holding no state of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ProductObjectType {
  fun getSchemaType(): ObjectType {
    return LimaObjectType.type
  }
}

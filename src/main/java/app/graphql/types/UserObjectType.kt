/*
 * Exposes BravoObjectType.type through getSchemaType, with no state or logic here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UserObjectType {
  fun getSchemaType(): ObjectType {
    return BravoObjectType.type
  }
}

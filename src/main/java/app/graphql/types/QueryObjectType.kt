/*
 * Returns PairedObjectType.type through an instance getter, adding no state or logic.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QueryObjectType {
  fun getObjectType(): ObjectType {
    return PairedObjectType.type
  }
}

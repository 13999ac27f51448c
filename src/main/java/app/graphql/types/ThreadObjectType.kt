/*
 * Returns NovemberObjectType.type through an instance getter, adding no state of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ThreadObjectType {
  fun getObjectType(): ObjectType {
    return NovemberObjectType.type
  }
}

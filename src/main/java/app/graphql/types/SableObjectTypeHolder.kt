/*
 * Hands out SableObjectType's ObjectType, looked up again on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SableObjectTypeHolder {
  val objectType: ObjectType
    get() = SableObjectType.type
}

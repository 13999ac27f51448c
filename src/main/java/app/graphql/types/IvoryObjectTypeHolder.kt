/*
 * Returns IvoryObjectType's ObjectType on every read instead of storing it here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class IvoryObjectTypeHolder {
  val type: ObjectType
    get() = IvoryObjectType.type
}

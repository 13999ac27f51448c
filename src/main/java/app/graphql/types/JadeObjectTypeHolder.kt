/*
 * Exposes JadeObjectType's ObjectType through a getter that reads it on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class JadeObjectTypeHolder {
  val objectType: ObjectType
    get() = JadeObjectType.type
}

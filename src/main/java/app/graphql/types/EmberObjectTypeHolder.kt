/*
 * Exposes EmberObjectType's ObjectType through a getter that rereads it on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class EmberObjectTypeHolder {
  val schemaType: ObjectType
    get() = EmberObjectType.type
}

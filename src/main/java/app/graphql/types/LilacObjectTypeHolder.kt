/*
 * Exposes LilacObjectType's ObjectType as schemaType, reading it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class LilacObjectTypeHolder {
  val schemaType: ObjectType
    get() = LilacObjectType.type
}

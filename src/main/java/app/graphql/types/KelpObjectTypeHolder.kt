/*
 * Gives KelpObjectType's ObjectType as schemaType, reading it on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class KelpObjectTypeHolder {
  val schemaType: ObjectType
    get() = KelpObjectType.type
}

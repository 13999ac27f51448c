/*
 * Gives XanthicObjectType's ObjectType as schemaType, reading it again on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class XanthicObjectTypeHolder {
  val schemaType: ObjectType
    get() = XanthicObjectType.type
}

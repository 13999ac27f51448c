/*
 * Exposes TealObjectType's ObjectType through a computed getter with no stored copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class TealObjectTypeHolder {
  val type: ObjectType
    get() = TealObjectType.type
}

/*
 * Returns MaroonObjectType's ObjectType through a getter with no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MaroonObjectTypeHolder {
  val objectType: ObjectType
    get() = MaroonObjectType.type
}

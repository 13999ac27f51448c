/*
 * Exposes RubyObjectType's ObjectType through a getter with no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RubyObjectTypeHolder {
  val objectType: ObjectType
    get() = RubyObjectType.type
}

/*
 * Exposes FernObjectType's ObjectType through a getter with no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class FernObjectTypeHolder {
  val objectType: ObjectType
    get() = FernObjectType.type
}

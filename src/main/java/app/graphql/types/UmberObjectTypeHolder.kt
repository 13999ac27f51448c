/*
 * Returns UmberObjectType's ObjectType, fetched anew each time the property is read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class UmberObjectTypeHolder {
  val type: ObjectType
    get() = UmberObjectType.type
}

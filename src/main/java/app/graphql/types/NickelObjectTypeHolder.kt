/*
 * Exposes NickelObjectType's ObjectType, fetched anew each time the property is read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class NickelObjectTypeHolder {
  val objectType: ObjectType
    get() = NickelObjectType.type
}

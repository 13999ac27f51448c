/*
 * Gives OliveObjectType's ObjectType as schemaType through a computed getter.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class OliveObjectTypeHolder {
  val schemaType: ObjectType
    get() = OliveObjectType.type
}

/*
 * Returns QuartzObjectType's ObjectType on every read instead of storing it here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QuartzObjectTypeHolder {
  val type: ObjectType
    get() = QuartzObjectType.type
}

/*
 * Getter that returns SierraObjectType's static object schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SierraObjectTypeCompanion {
    val type: ObjectType
        get() = SierraObjectType.type
}

/*
 * Getter that returns RootObjectType's static object schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RootObjectTypeCompanion {
    val type: ObjectType
        get() = RootObjectType.type
}

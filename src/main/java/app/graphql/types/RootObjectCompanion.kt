/*
 * Getter that returns RootObject's static object schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class RootObjectCompanion {
    val type: ObjectType
        get() = RootObject.type
}

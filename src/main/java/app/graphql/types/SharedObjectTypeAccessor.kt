/*
 * Getter that returns SharedObjectType's static object schema type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SharedObjectTypeAccessor {
    val type: ObjectType
        get() = SharedObjectType.type
}

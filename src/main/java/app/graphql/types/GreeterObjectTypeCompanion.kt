/*
 * Getter that returns GreeterObjectType.type, sharing one instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GreeterObjectTypeCompanion {
    val type: ObjectType
        get() = GreeterObjectType.type
}

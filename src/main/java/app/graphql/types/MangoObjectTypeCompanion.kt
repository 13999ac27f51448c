/*
 * A getter that returns MangoObjectType.type on every read and keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class MangoObjectTypeCompanion {
    val type: ObjectType
        get() = MangoObjectType.type
}

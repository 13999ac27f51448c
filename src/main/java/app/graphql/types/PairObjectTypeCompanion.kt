/*
 * A getter that returns PairObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class PairObjectTypeCompanion {
    val type: ObjectType
        get() = PairObjectType.type
}

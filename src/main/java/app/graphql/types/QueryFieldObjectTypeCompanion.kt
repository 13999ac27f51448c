/*
 * A getter that returns QueryFieldObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QueryFieldObjectTypeCompanion {
    val type: ObjectType
        get() = QueryFieldObjectType.type
}

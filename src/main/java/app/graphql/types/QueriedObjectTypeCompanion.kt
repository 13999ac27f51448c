/*
 * A getter that returns QueriedObjectType.type on every read and has no backing field.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class QueriedObjectTypeCompanion {
    val type: ObjectType
        get() = QueriedObjectType.type
}

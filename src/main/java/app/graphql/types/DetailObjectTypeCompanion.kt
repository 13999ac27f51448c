/*
 * Getter passing through to DetailObjectType.type; nothing is stored here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class DetailObjectTypeCompanion {
    val type: ObjectType
        get() = DetailObjectType.type
}

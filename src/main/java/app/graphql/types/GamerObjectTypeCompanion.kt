/*
 * type getter that reads GamerObjectType.type on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class GamerObjectTypeCompanion {
    val type: ObjectType
        get() = GamerObjectType.type
}

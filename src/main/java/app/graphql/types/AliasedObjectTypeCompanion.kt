/*
 * Getter that hands back AliasedObjectType.type without caching it here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AliasedObjectTypeCompanion {
    val type: ObjectType
        get() = AliasedObjectType.type
}

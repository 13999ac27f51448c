/*
 * Read-only property that returns AccountChildObjectType.type on each access, storing nothing.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AccountChildObjectTypeCompanion {
    val type: ObjectType
        get() = AccountChildObjectType.type
}

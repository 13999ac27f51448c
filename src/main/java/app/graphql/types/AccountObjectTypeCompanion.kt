/*
 * Getter forwarding to AccountObjectType.type, so both paths yield one shared ObjectType instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class AccountObjectTypeCompanion {
    val type: ObjectType
        get() = AccountObjectType.type
}

/*
 * Each call to type() returns the single static ListEntryType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListEntryTypeCompanion {
    fun type(): ObjectType = ListEntryType.type
}

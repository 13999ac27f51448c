/*
 * Each call to type() returns the single static ListingItemType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListingItemTypeCompanion {
    fun type(): ObjectType = ListingItemType.type
}

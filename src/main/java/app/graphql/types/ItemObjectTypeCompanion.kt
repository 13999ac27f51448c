/*
 * Each call to type() returns the single static ItemObjectType.type built by its holder class.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ItemObjectTypeCompanion {
    fun type(): ObjectType = ItemObjectType.type
}

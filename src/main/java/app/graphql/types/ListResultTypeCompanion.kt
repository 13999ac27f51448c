/*
 * Each call to type() returns the single static ListResultType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ListResultTypeCompanion {
    fun type(): ObjectType = ListResultType.type
}

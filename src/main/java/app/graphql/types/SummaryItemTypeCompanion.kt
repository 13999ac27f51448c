/*
 * Method that returns SummaryItemType's static object schema type, the same object on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class SummaryItemTypeCompanion {
    fun type(): ObjectType = SummaryItemType.type
}

/*
 * Method that returns SearchUnionType's static union schema type, the same object on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class SearchUnionTypeCompanion {
    fun type(): UnionType = SearchUnionType.type
}

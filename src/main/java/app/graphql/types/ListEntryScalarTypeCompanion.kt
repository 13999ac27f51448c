/*
 * Each call to type() returns the same static ListEntryScalarType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ListEntryScalarTypeCompanion {
    fun type(): CustomScalarType = ListEntryScalarType.type
}

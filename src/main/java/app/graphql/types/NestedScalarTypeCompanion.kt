/*
 * Each call to type() returns the same static NestedScalarType.type instance.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class NestedScalarTypeCompanion {
    fun type(): CustomScalarType = NestedScalarType.type
}

/*
 * A function rather than a property: customScalarType() returns CommonScalarType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CommonScalarTypeCompanion {
    fun customScalarType(): CustomScalarType = CommonScalarType.type
}

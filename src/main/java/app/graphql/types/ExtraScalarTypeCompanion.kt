/*
 * type() is a function, not a property; it returns ExtraScalarType.type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ExtraScalarTypeCompanion {
    fun type(): CustomScalarType = ExtraScalarType.type
}

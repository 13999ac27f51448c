/*
 * type getter returning CustomScalarHolderFq.type each time, holding no field itself.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarTypeAccessor2 {
    val type: CustomScalarType
        get() = CustomScalarHolderFq.type
}

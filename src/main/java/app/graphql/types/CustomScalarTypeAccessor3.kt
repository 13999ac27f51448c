/*
 * schemaType getter that returns CustomScalarHolderG2.type on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarTypeAccessor3 {
    val schemaType: CustomScalarType
        get() = CustomScalarHolderG2.type
}

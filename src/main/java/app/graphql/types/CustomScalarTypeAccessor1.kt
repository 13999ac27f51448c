/*
 * Getter exposing CustomScalarHolderE2.type as a CustomScalarType, read afresh each time.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarTypeAccessor1 {
    val type: CustomScalarType
        get() = CustomScalarHolderE2.type
}

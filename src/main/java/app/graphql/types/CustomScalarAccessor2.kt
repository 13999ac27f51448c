/*
 * Exposes the Apollo custom scalar type held by CustomScalarHolderB.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarAccessor2 {
    fun getType(): CustomScalarType {
        return CustomScalarHolderB.customScalarType
    }
}

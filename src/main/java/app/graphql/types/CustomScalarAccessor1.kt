/*
 * Exposes the Apollo custom scalar type held by CustomScalarHolderA.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarAccessor1 {
    fun getType(): CustomScalarType {
        return CustomScalarHolderA.customScalarType
    }
}

/*
 * Returns the CustomScalarType read from CustomScalarTypeHolder46's type property.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Basic custom scalar type
 */
class CustomScalarHolderT4 {
    fun getType(): CustomScalarType {
        return CustomScalarTypeHolder46.type
    }
}

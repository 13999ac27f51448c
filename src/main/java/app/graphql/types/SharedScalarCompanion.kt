/*
 * Method that returns SharedScalar's static custom scalar type, the same object on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class SharedScalarCompanion {
    fun customScalarType(): CustomScalarType = SharedScalar.type
}

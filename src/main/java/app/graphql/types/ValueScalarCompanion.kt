/*
 * Getter that returns ValueScalar's static custom scalar type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ValueScalarCompanion {
    val type: CustomScalarType
        get() = ValueScalar.type
}

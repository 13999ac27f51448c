/*
 * Getter that returns StringScalar's static custom scalar type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class StringScalarCompanion {
    val type: CustomScalarType
        get() = StringScalar.type
}

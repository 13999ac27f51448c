/*
 * Getter that returns RequiredScalar's static custom scalar type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class RequiredScalarRef {
    val type: CustomScalarType
        get() = RequiredScalar.type
}

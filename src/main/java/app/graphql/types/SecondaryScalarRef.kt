/*
 * Getter that returns SecondaryScalar's static custom scalar type, the same object on every read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class SecondaryScalarRef {
    val type: CustomScalarType
        get() = SecondaryScalar.type
}

/*
 * customScalarType getter forwarding to ExtraScalar.type; it stores nothing.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ExtraScalarRef {
    val customScalarType: CustomScalarType
        get() = ExtraScalar.type
}

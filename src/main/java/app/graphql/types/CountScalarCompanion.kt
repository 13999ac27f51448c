/*
 * Getter that returns CountScalar.type on each read, storing nothing here.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CountScalarCompanion {
    val type: CustomScalarType
        get() = CountScalar.type
}

/*
 * Getter returning IdScalar.type, the single instance built at class load.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class IdScalarCompanion {
    val type: CustomScalarType
        get() = IdScalar.type
}

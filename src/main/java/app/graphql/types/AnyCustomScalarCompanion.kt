/*
 * customScalarType getter that returns AnyCustomScalar.type each time it is read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class AnyCustomScalarCompanion {
    val customScalarType: CustomScalarType
        get() = AnyCustomScalar.type
}

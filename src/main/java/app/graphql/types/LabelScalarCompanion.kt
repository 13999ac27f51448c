/*
 * A getter that returns LabelScalar.type on every read and keeps no copy of its own.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class LabelScalarCompanion {
    val type: CustomScalarType
        get() = LabelScalar.type
}

/*
 * Exposes KeyScalar.type under the name schemaType, and reads it again on every access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class KeyScalarCompanion {
    val schemaType: CustomScalarType
        get() = KeyScalar.type
}

/*
 * schemaType getter that returns CustomScalarHolder.type on each read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class CustomScalarHolderCompanion {
    val schemaType: CustomScalarType
        get() = CustomScalarHolder.type
}

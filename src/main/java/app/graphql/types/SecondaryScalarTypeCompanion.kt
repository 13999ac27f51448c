/*
 * Getter that returns SecondaryScalarType's static custom scalar type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class SecondaryScalarTypeCompanion {
    val schemaType: CustomScalarType
        get() = SecondaryScalarType.type
}

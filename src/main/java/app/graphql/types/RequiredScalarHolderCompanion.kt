/*
 * Getter that returns RequiredScalarHolder's static custom scalar type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class RequiredScalarHolderCompanion {
    val type: CustomScalarType
        get() = RequiredScalarHolder.type
}

/*
 * Getter that returns StringScalarHolder's static custom scalar type, the same object on every
 * read.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class StringScalarHolderCompanion {
    val type: CustomScalarType
        get() = StringScalarHolder.type
}

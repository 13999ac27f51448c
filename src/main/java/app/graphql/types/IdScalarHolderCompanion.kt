/*
 * type getter that returns IdScalarHolder.type on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class IdScalarHolderCompanion {
    val type: CustomScalarType
        get() = IdScalarHolder.type
}

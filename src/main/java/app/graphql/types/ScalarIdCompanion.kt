/*
 * Method that returns ScalarId's companion-level custom scalar type, the same object on every
 * call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class ScalarIdCompanion {
    fun type(): CustomScalarType = ScalarId.type
}

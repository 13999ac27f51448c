/*
 * Returns AccountScalar.type through a property, reading the static field anew on each call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

class AccountScalarCompanion {
    val type: CustomScalarType
        get() = AccountScalar.type
}

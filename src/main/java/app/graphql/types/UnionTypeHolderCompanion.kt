/*
 * Method that returns UnionTypeHolder's static union schema type, the same object on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class UnionTypeHolderCompanion {
    fun unionType(): UnionType = UnionTypeHolder.type
}

/*
 * Method that returns ValuesRecord's static union schema type, the same object on every call.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class ValuesRecordCompanion {
    fun unionType(): UnionType = ValuesRecord.type
}

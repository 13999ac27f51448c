/*
 * Defines a GraphQL query that takes a user id, an optional page number and an optional cursor,
 * and yields LeaderboardData9 through OptionalObjectAdapter. Apollo uses id and name to identify
 * the operation, serializeVariables to write the variables, adapter to parse the response and
 * rootField for the selection tree. Every operation string is decoded again on each call rather
 * than being stored.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OptionalObjectAdapter
import app.graphql.types.QueryTypes
import app.selections.ViewerSelections
import text.ToStringHelper

class ProfileQuery(
    val userId: String,
    val pageNumber: Int?,
    val cursor: String?,
) : Query<LeaderboardData9> {

    companion object {}

    override fun id(): String = UserSummary.decodeString("")

    /**
     * Always throws IllegalStateException, so any caller that asks this query for its document
     * text fails.
     */
    override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

    override fun name(): String = UserSummary.decodeString("")

    override fun adapter(): Adapter<LeaderboardData9> = OptionalObjectAdapter.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = UserSummary.decodeString(""),
            type = QueryTypes.type
        ).selections(ViewerSelections.selections).build()
    }

    /**
     * Writes each variable name followed by its value, in a fixed order. pageNumber and cursor go
     * through nullable adapters, so a null value is written as JSON null rather than being
     * skipped.
     */
    override fun serializeVariables(writer: JsonWriter, adapter: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapter, userId)
        writer.name(UserSummary.decodeString(""))
        NullableIntAdapter.toJson(writer, adapter, pageNumber)
        writer.name(UserSummary.decodeString(""))
        NullableStringAdapter.toJson(writer, adapter, cursor)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileQuery) return false
        if (userId != other.userId) return false
        if (pageNumber != other.pageNumber) return false
        if (cursor != other.cursor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // A null pageNumber contributes 0, the same as pageNumber 0. Those two queries therefore
        // hash alike, while equals still tells them apart.
        result = 31 * result + (pageNumber ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder(
        UserSummary.decodeString("")
    ).append(userId)
        .append(UserSummary.decodeString(""))
        .append(pageNumber)
        .append(UserSummary.decodeString("")), cursor, ')')

}

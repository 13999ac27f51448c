/*
 * Describes a GraphQL query for Apollo with a required player name and an optional count and
 * cursor. Apollo uses id and name to identify it, rootField and adapter to read the response into
 * LeaderboardData5, and serializeVariables to write the variables. Calling document always throws,
 * so the operation is identified only by id. equals and hashCode use the same three fields.
 */
package app.graphql2

import app.graphql.adapters.OptionalNullableWrapperAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.selections.QuerySelections
import text.ToStringHelper
import app.graphql.types.QueryTypes

data class EntriesQuery (
    val playerName: String,
    val entryCount: Int?,
    val cursor: String?
) : Query<LeaderboardData5> {
    override fun id(): String = UserSummary.decodeString("")

    override fun name(): String = UserSummary.decodeString("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EntriesQuery) return false

        if (playerName != other.playerName) return false

        if (entryCount != other.entryCount) return false

        if (cursor != other.cursor) return false

        return true
    }

    /**
     * The root field pairs QueryTypes.type with the selection set taken from QuerySelections.
     */
    override fun rootField() =
        QueryTypes.type.let { type ->
            CompiledField.Builder(
                name = UserSummary.decodeString(""),
                type = type
            )
        }.selections(
            selections = QuerySelections.selections
        ).build()

    override fun adapter() =
        OptionalNullableWrapperAdapter.obj()

    /**
     * Null fields contribute 0. For example, playerName "a" (hash 97), entryCount 5 and cursor
     * null give 31*97+5 = 3012, then 31*3012+0 = 93372.
     */
    override fun hashCode(): Int {
        var hashCode = playerName.hashCode()
        hashCode = 31 * hashCode + (entryCount?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (cursor?.hashCode() ?: 0)
        return hashCode
    }

    override fun document() = throw IllegalStateException(UserSummary.decodeString(""))

    /**
     * Each variable is always written as a name followed by its value, in the order player name,
     * count, cursor. A null count or cursor still goes through the nullable adapters rather than
     * being left out.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value = playerName)
        writer.name(UserSummary.decodeString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, value = entryCount)
        writer.name(UserSummary.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value = cursor)
    }

    /**
     * The labels are decoded on every call rather than cached, and the cursor is passed to
     * appendAndClose with ')'.
     */
    override fun toString() = ToStringHelper.appendAndClose(
        StringBuilder(UserSummary.decodeString(""))
            .append(playerName)
            .append(UserSummary.decodeString(""))
            .append(entryCount)
            .append(UserSummary.decodeString("")),
        cursor,
        ')'
    )

    companion object
}

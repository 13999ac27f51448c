/*
 * Defines a paged query for Apollo: it gives the operation an id, writes pageKey and pageSize as
 * variables, and reads the response into LeaderboardData3 through NestedItemListAdapter. Its root
 * field takes its type from QueryTypes and its selections from ProfileSelections.
 */
package app.graphql2

import app.graphql.adapters.NestedItemListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.ProfileSelections
import app.graphql.types.QueryTypes

data class RecordQuery (
    val pageKey: String,
    val pageSize: Int
) : Query<LeaderboardData3> {

    override fun id(): String = UserSummary.decodeString("")

    /**
     * This never returns, because error throws IllegalStateException with the decoded message.
     */
    override fun document(): String = error(UserSummary.decodeString(""))

    override fun name(): String = UserSummary.decodeString("")

    /**
     * Writes each variable as a name followed by its value, pageKey first. It opens no object
     * itself, so the writer must already be inside one.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, this.pageKey)
        writer.name(UserSummary.decodeString(""))
        IntAdapter.toJson(writer, customScalarAdapters, this.pageSize)
    }

    // The response adapter is typed by its own data class.
    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<LeaderboardData3> = NestedItemListAdapter.obj()

    /**
     * A new CompiledField is built on every call.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = UserSummary.decodeString(""),
        type = QueryTypes.type
    )
        .selections(ProfileSelections.selections)
        .build()

    /**
     * For pageKey "a" and pageSize 20, this gives a decoded prefix, then a, then a decoded
     * separator, then 20 and a closing parenthesis.
     */
    override fun toString(): String = "${UserSummary.decodeString("")}$pageKey${UserSummary.decodeString("")}$pageSize)"

    companion object
}

/*
 * Describes a GraphQL query that looks up a player by name, with an optional limit and filter, in
 * the shape Apollo's Query interface expects. Apollo reads its id, name, root field and response
 * adapter. serializeVariables writes the three variables as named JSON values in the order name,
 * limit, filter. Equality and hashing cover all three variables, so identical lookups compare
 * alike. document throws instead of returning query text.
 */
package app.graphql2

import app.graphql.adapters.NullableItemAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.selections.UserSelections2
import app.graphql.types.QueryTypes
import text.ToStringHelper

class PlayerLookupQuery(
    val playerName: String,
    val limit: Int?,
    val filter: String?
) : Query<LeaderboardData> {

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<LeaderboardData> {
        // Wraps NullableItemAdapter with Apollo's obj extension so the response is parsed as an
        // object.
        return NullableItemAdapter.obj()
    }

    override fun document(): String {
        // Throws IllegalStateException with a decoded message on every call, so this query never
        // yields document text.
        throw IllegalStateException(UserSummary.decodeString("").toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerLookupQuery) return false

        if (playerName != other.playerName) return false
        if (limit != other.limit) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        val result = playerName.hashCode() * 31
        val limitValue = limit
        val limitHash: Int
        if (limitValue == null) {
            // No-op while queryHashSeed keeps 0x1f63; otherwise loops until it hits one of two values
            if ((queryHashSeed xor 0x1f63) != 0) {
                while (true) {
                    val seed = queryHashSeed
                    val shifted = seed + 26
                    if (shifted != 86) {
                        if (shifted != 197) continue
                    } else {
                        queryHashSeed = seed * 29 % 117 shr 120
                    }
                    queryHashSeed = queryHashSeed xor 0x1382
                    break
                }
            }
            limitHash = 0
        } else {
            limitHash = limitValue.hashCode()
        }
        // The hash works out to (31 * nameHash + limitHash) * 31 + filterHash. For example, name
        // hash 3, limit 5 (an Int hashes to itself) and a null filter give (93 + 5) * 31 + 0 =
        // 3038.
        val combined = (result + limitHash) * 31
        return combined + (filter?.hashCode() ?: 0)
    }

    override fun id(): String {
        return UserSummary.decodeString("")
    }

    override fun name(): String {
        return UserSummary.decodeString("")
    }

    override fun rootField(): CompiledField {

        return CompiledField.Builder(
            UserSummary.decodeString(""),
            QueryTypes.type
        ).selections(UserSelections2.selections).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

        writer.name(UserSummary.decodeString(""))
        // Each writer.name must come right before its value so keys and values pair up. limit and
        // filter go through nullable adapters, so a null is written as JSON null rather than
        // skipped.
        StringAdapter.toJson(writer, customScalarAdapters, playerName)

        writer.name(UserSummary.decodeString(""))
        NullableIntAdapter.toJson(writer, customScalarAdapters, limit)

        writer.name(UserSummary.decodeString(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, filter)
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(

            StringBuilder(UserSummary.decodeString(""))
                .append(playerName)
                .append(UserSummary.decodeString(""))
                .append(limit)
                .append(UserSummary.decodeString("")),
            filter,
            ')'

        )
    }

    companion object {
        @JvmField
        var queryHashSeed = 8035
    }
}

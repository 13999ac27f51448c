/*
 * Describes a query that sends a list of player id strings as one variable and reads the answer
 * into PublicUsersData. Equality, hashing and the printed form all follow the list, so order
 * matters.
 */
package app.graphql2

import app.format.ListCodec
import app.graphql.adapters.ListHolderAdapter
import app.graphql.types.QueryTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/** The public profiles of the players with [playerIds]; no selections object in the tree fits its answer, so the root field has none. */
class PlayerIdentitiesQuery(
    val playerIds: List<String>,
) : Query<PublicUsersData> {
    override fun adapter(): Adapter<PublicUsersData> = ListHolderAdapter.obj()

    override fun name(): String = UserSummary.decodeString("")

    override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

    override fun id(): String = UserSummary.decodeString("")

    override fun rootField(): CompiledField = CompiledField.Builder(UserSummary.decodeString(""), QueryTypes.type).build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // list() writes the ids as a JSON array of strings in list order; an empty list gives [].
        StringAdapter.list().toJson(writer, adapters, playerIds)
    }

    /**
     * Two queries are equal when they are the same object or hold equal id lists in the same
     * order.
     */
    override fun equals(other: Any?): Boolean = this === other || other is PlayerIdentitiesQuery && playerIds == other.playerIds

    override fun hashCode(): Int = playerIds.hashCode()

    override fun toString(): String = ListCodec.appendList(StringBuilder(UserSummary.decodeString("")), playerIds, ')')
}

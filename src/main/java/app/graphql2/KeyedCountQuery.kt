/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that takes a string key and an int count
 * as variables. The runtime writes both variables through serializeVariables, parses the response
 * into PreviousOccurrenceData3 through adapter(), and gets the selection set against
 * QueryTypes.type from rootField(). The operation id and name come from decoded strings, and
 * document() throws through error(). Equality and hashing cover key and count, so two instances
 * with the same variables compare equal.
 */
package app.graphql2

import text.ToStringHelper
import app.graphql.adapters.ObjectWrapperAdapter6
import app.graphql.types.QueryTypes
import app.selections.HeroWithFriendsSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class KeyedCountQuery(
    val key: String,
    val count: Int
) : Query<PreviousOccurrenceData3> {

    override fun id(): String {
        return UserSummary.decodeString("")
    }

    override fun name(): String {
        return UserSummary.decodeString("")
    }

    override fun document(): String {
        // error() always throws IllegalStateException with the decoded message, so no caller can
        // get document text from this class.
        error(UserSummary.decodeString(""))
    }

    override fun adapter(): Adapter<PreviousOccurrenceData3> {
        // obj() wraps ObjectWrapperAdapter6 as the adapter for the response's data object.
        return ObjectWrapperAdapter6.obj()
    }

    override fun rootField(): CompiledField {
        // Builds the root field from a decoded name and the QueryTypes type, with its child
        // selections taken from HeroWithFriendsSelections.
        return CompiledField.Builder(
            name = UserSummary.decodeString(""),
            type = QueryTypes.type
        )
            .selections(HeroWithFriendsSelections.selections)
            .build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        // Each name() call comes right before its value, so the JSON writer pairs the key name
        // with the string and the count name with the int.
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapters, key)
        writer.name(UserSummary.decodeString(""))
        IntAdapter.toJson(writer, adapters, count)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedCountQuery) return false

        if (key != other.key) return false

        return count == other.count
    }

    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so key hash 3 and count 4 give 3*31+4 = 97.
        val result = key.hashCode() * 31
        return count.hashCode() + result
    }

    override fun toString(): String {
        // Builds a decoded prefix, the key and a decoded separator, then lets ToStringHelper add
        // the count and the closing ')'.
        return ToStringHelper.appendAndClose(
            StringBuilder(UserSummary.decodeString("")).append(key).append(UserSummary.decodeString("")),
            count,
            ')'
        )
    }

    companion object
}

/*
 * Describes a query with one string variable whose reply is read into LeaderboardData2 using the
 * selections in UnionSelectionFields. Its name and id are decoded once into the companion and
 * reused, while the other strings are decoded on each call. Equality and hashing depend only on
 * inputValue.
 */
package app.graphql2

import app.graphql.adapters.ItemHolderAdapter
import app.graphql.types.QueryTypes
import app.selections.UnionSelectionFields
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PreviousOccurrenceQuery(val inputValue: String) : Query<LeaderboardData2> {

    override fun adapter(): Adapter<LeaderboardData2> {
        return ItemHolderAdapter.obj()
    }


    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString(""))
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreviousOccurrenceQuery) {
            return false
        }
        if (inputValue != other.inputValue) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        return inputValue.hashCode()
    }


    override fun id(): String {
        return PreviousOccurrenceQuery.OPERATION_ID
    }


    override fun name(): String {
        return PreviousOccurrenceQuery.OPERATION_NAME
    }


    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            UserSummary.decodeString(""),
            type = QueryTypes.type).selections(UnionSelectionFields.unionRootField).build()
    }


    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // name() returns the same writer, so run's receiver is that writer and the string lands
        // under the name just written.
        writer.name(UserSummary.decodeString("")).run {
            StringAdapter.toJson(this, customScalarAdapters, inputValue)
        }
    }


    override fun toString(): String {
        // ToStringHelper.appendAndClose gets the label builder, inputValue and ')' and returns the
        // finished text.
        return ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), inputValue, ')')
    }

    companion object {

        /**
         * Both private values are set once when the companion initializes, before id() or name()
         * can read them.
         */
        private val OPERATION_NAME = UserSummary.decodeString("")

        private val OPERATION_ID = UserSummary.decodeString("")
    }
}

/*
 * Describes a GraphQL mutation with one string variable, value, for the Apollo runtime: id() and
 * name() return decoded strings, rootField() builds the compiled field tree from
 * BareObjectTypeFour and SearchSelections, and adapter() supplies ValueHolderAdapter to read the
 * response. serializeVariables writes the single variable, while equals, hashCode and toString
 * depend only on value, so two instances with the same value are interchangeable.
 */
package app.graphql2

import app.graphql.adapters.ValueHolderAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.SearchSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import text.ToStringHelper

class SavePreferredLanguageMutation(
    val value: String
) : Mutation<SavePreferredLanguageData> {
    override fun document(): String {
        // Always throws IllegalStateException with a decoded message instead of returning
        // operation text.
        error(UserSummary.decodeString(""))
    }

    override fun adapter(): Adapter<SavePreferredLanguageData> {
        return ValueHolderAdapter.obj()
    }

    override fun name(): String {
        return UserSummary.decodeString("")
    }

    override fun id(): String {
        return UserSummary.decodeString("")
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = UserSummary.decodeString(""),
            type = BareObjectTypeFour.type
        )
            .selections(SearchSelections.selections)
            .build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        // Writes one decoded field name, then value as a JSON string; no other variables are
        // emitted.
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapters, value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavePreferredLanguageMutation) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), value, ')')
    }

    companion object
}

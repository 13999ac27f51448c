/*
 * Defines an Apollo GraphQL query that takes one string variable and yields EntryQueryData. Apollo
 * uses name and id to identify the operation, serializeVariables to write the variable into the
 * request JSON, adapter to parse the response, and rootField to describe the selected fields.
 * document() throws rather than returning query text.
 */
package app.graphql2

import app.graphql.adapters.ObjectWrapperAdapter3
import app.graphql.types.QueryTypes
import app.selections.MediaSelections
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class PageQuery(
    val value: String
) : Query<EntryQueryData> {

    override fun name(): String = UserSummary.decodeString("")

    override fun id() = UserSummary.decodeString("")

    override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes the variable's key first and then its value, so the pair lands as one field
        // inside the variables object Apollo has already opened.
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value)
    }

    /**
     * obj() wraps the adapter so that it reads a JSON object into EntryQueryData.
     */
    override fun adapter(): Adapter<EntryQueryData> = ObjectWrapperAdapter3.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = UserSummary.decodeString(""),
            type = QueryTypes.type
        ).selections(MediaSelections.selections)
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageQuery) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(UserSummary.decodeString("")),
            value,
            ')'
        )
    }

    companion object
}

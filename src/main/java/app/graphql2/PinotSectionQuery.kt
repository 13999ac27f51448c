/*
 * Describes a query with a required string, an optional description and limit, and two
 * image-filter inputs. serializeVariables writes all five as named JSON values in declaration
 * order, and the adapter reads the reply into PinotSectionData. equals, hashCode and toString
 * cover the same five fields. document() throws, so id() and name() are the only strings it
 * returns about the operation.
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
import app.graphql.adapters.NullableWrapperAdapter
import app.graphql.types.ImageQueryInput
import app.graphql.adapters.ImageQueryInputAdapter
import app.graphql.types.QueryTypes
import app.selections.FieldSelections

class PinotSectionQuery(
    val query: String,
    val description: kotlin.String?,
    val limit: kotlin.Int?,
    val pageInfo: ImageQueryInput,
    val options: ImageQueryInput,
) : Query<PinotSectionData> {

    companion object {}

    override fun id(): String = UserSummary.decodeString("")

    override fun document(): String = throw IllegalStateException(UserSummary.decodeString(""))

    override fun name(): String = UserSummary.decodeString("")

    override fun adapter(): Adapter<PinotSectionData> = NullableWrapperAdapter.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = UserSummary.decodeString(""),
            type = QueryTypes.type
        ).selections(FieldSelections.selections).build()
    }

    /**
     * Each name is written just before its value, since the writer pairs them by order.
     */
    override fun serializeVariables(writer: JsonWriter, adapter: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapter, query)
        writer.name(UserSummary.decodeString(""))
        // A null description or limit is written as JSON null, so those keys are still sent.
        NullableStringAdapter.toJson(writer, adapter, description)
        writer.name(UserSummary.decodeString(""))
        NullableIntAdapter.toJson(writer, adapter, limit)
        writer.name(UserSummary.decodeString(""))
        // The same adapter type serves both filter inputs.
        ImageQueryInputAdapter.obj().toJson(writer, adapter, pageInfo)
        writer.name(UserSummary.decodeString(""))
        ImageQueryInputAdapter.obj().toJson(writer, adapter, options)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionQuery) return false
        if (query != other.query) return false
        if (description != other.description) return false
        if (limit != other.limit) return false
        if (pageInfo != other.pageInfo) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        // An Int hashes to its own value, so limit is added directly, with null counting as 0.
        // With every other hash 0, limit 5 gives 5, then 155, then 4805.
        result = 31 * result + (limit ?: 0)
        result = 31 * result + pageInfo.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder(
        UserSummary.decodeString("")).append(query).append(UserSummary.decodeString("")).append(description).append(UserSummary.decodeString("")).append(limit).append(UserSummary.decodeString("")).append(pageInfo).append(UserSummary.decodeString("")).append(options).append(')'
    ).toString()

}

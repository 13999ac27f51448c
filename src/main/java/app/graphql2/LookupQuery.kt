/*
 * Describes an Apollo GraphQL query keyed by one string variable. The client asks it for a name,
 * an operation id, a root field whose selections come from UserSelections, and a response adapter
 * from OptionalNestedAdapter that yields AggregatedStatData. It then calls serializeVariables to
 * write lookupKey as the only variable. document() throws instead of returning query text.
 */
package app.graphql2

import app.graphql.adapters.OptionalNestedAdapter
import app.graphql.types.QueryTypes
import app.selections.UserSelections
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class LookupQuery(
    val lookupKey: String,
) : Query<AggregatedStatData> {
    companion object {}
    
    override fun adapter(): Adapter<AggregatedStatData> = OptionalNestedAdapter.obj()
    
    override fun name(): String = UserSummary.decodeString("")
    
    /**
     * Always throws IllegalStateException, so any path that asks this query for its text fails at
     * runtime.
     */
    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString(""))
    }
    
    override fun id(): String = UserSummary.decodeString("")
    
    /**
     * The label is decoded on every call rather than cached in a companion.
     */
    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), lookupKey, ')')
    }
    
    override fun hashCode(): Int {
        // Hash and equality depend only on lookupKey, so two queries with the same key are
        // interchangeable as map keys.
        return lookupKey.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookupQuery) return false
        if (lookupKey != other.lookupKey) return false
        return true
    }
    
    /**
     * Builds the root field typed QueryTypes.type with UserSelections.selections as its
     * sub-selections, the tree Apollo walks when reading the response.
     */
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            UserSummary.decodeString(""),
            QueryTypes.type
        ).selections(UserSelections.selections)
        return builder.build()
    }
    
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        // Writes exactly one name/value pair, with StringAdapter emitting lookupKey as a JSON
        // string; any IOException from the writer propagates.
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, adapters, lookupKey)
    }
}

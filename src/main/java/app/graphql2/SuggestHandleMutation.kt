/*
 * Describes a GraphQL mutation with a single Boolean variable, enabled, for the Apollo runtime.
 * rootField() builds on BareObjectTypeFour with PostSelections, adapter() reads the response with
 * ObjectWrapperAdapter, and serializeVariables writes enabled under a decoded name. equals,
 * hashCode and toString depend on enabled alone.
 */
package app.graphql2

import app.graphql.adapters.ObjectWrapperAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.PostSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class SuggestHandleMutation(
    val enabled: Boolean,
) : Mutation<SuggestHandleData> {
    companion object {}
    
    override fun adapter(): Adapter<SuggestHandleData> = ObjectWrapperAdapter.obj()
    
    override fun name(): String = UserSummary.decodeString("")
    
    override fun document(): String {
        // Always throws IllegalStateException with a decoded message rather than returning
        // operation text.
        throw IllegalStateException(UserSummary.decodeString(""))
    }
    
    override fun id(): String = UserSummary.decodeString("")
    
    override fun toString(): String {
        // For example, enabled = false yields the decoded prefix followed by "false)".
        val sb = StringBuilder(UserSummary.decodeString(""))
        sb.append(enabled)
        sb.append(')')
        return sb.toString()
    }
    
    override fun hashCode(): Int {
        return enabled.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        // Identity short-circuits to true before the type and field checks.
        if (this === other) return true
        if (other !is SuggestHandleMutation) return false
        if (enabled != other.enabled) return false
        return true
    }
    
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder(
            UserSummary.decodeString(""),
            BareObjectTypeFour.type
        ).selections(PostSelections.selections)
        return builder.build()
    }
    
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // Writes the flag as a JSON boolean, not a string.
        BooleanAdapter.toJson(writer, adapters, enabled)
    }
}
